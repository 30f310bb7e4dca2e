/*
 * Defines the client and server plumbing for a gRPC service named by SERVICE_NAME with four unary
 * calls: SetUpgrade, CheckUpgrade, MigrateSaldo and MigrateSaldoChipsakti. Each call has a lazily
 * built MethodDescriptor that fixes its full name and protobuf-lite marshallers, and every stub
 * and the server binding read those descriptors through their getters. Clients get an async,
 * blocking or future stub from a Channel, and each stub method opens a new call on that channel
 * with the stub's CallOptions. On the server, a subclass of UpgradeAgenAppImplBase is registered
 * through bindService, which routes each incoming call through MethodHandlers by an integer id to
 * the matching overridden method.
 */
package io.grpc.upgardeagent;

public final class UpgradeAgenAppGrpc {

  private UpgradeAgenAppGrpc() {}

  /**
   * Client and server must use the same string. generateFullMethodName joins it to a method name
   * with a slash, so SetUpgrade is addressed as AndroidUgradeService.UpgradeAgenApp/SetUpgrade,
   * and peers that disagree on either part cannot reach each other's calls.
   */
  public static final String SERVICE_NAME = "AndroidUgradeService.UpgradeAgenApp";

  // Static method descriptors that strictly reflect the proto.
  private static volatile io.grpc.MethodDescriptor<io.grpc.upgardeagent.SetUpgradeReq,
      io.grpc.upgardeagent.Response> getSetUpgradeMethod;

  /**
   * Builds the descriptor on first use with double-checked locking. The volatile field is read
   * once into a local, and only if it is null does the thread take the class lock and check again.
   * Concurrent first callers therefore build and publish exactly one instance, and later calls
   * skip the lock.
   */
  public static io.grpc.MethodDescriptor<io.grpc.upgardeagent.SetUpgradeReq,
      io.grpc.upgardeagent.Response> getSetUpgradeMethod() {
    io.grpc.MethodDescriptor<io.grpc.upgardeagent.SetUpgradeReq, io.grpc.upgardeagent.Response> getSetUpgradeMethod;
    if ((getSetUpgradeMethod = UpgradeAgenAppGrpc.getSetUpgradeMethod) == null) {
      synchronized (UpgradeAgenAppGrpc.class) {
        if ((getSetUpgradeMethod = UpgradeAgenAppGrpc.getSetUpgradeMethod) == null) {
          // Assigning the field and the local in one statement publishes the descriptor to other
          // threads and returns the same object this thread built. Each marshaller gets its parser
          // from the message's default instance.
          UpgradeAgenAppGrpc.getSetUpgradeMethod = getSetUpgradeMethod =
              io.grpc.MethodDescriptor.<io.grpc.upgardeagent.SetUpgradeReq, io.grpc.upgardeagent.Response>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "SetUpgrade"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  io.grpc.upgardeagent.SetUpgradeReq.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  io.grpc.upgardeagent.Response.getDefaultInstance()))
              .build();
        }
      }
    }
    return getSetUpgradeMethod;
  }

  private static volatile io.grpc.MethodDescriptor<io.grpc.upgardeagent.CheckUpgradeReq,
      io.grpc.upgardeagent.Response> getCheckUpgradeMethod;

  /**
   * Same lazy, lock-guarded construction as getSetUpgradeMethod. CheckUpgrade shares the Response
   * type with SetUpgrade, so only the request marshaller differs.
   */
  public static io.grpc.MethodDescriptor<io.grpc.upgardeagent.CheckUpgradeReq,
      io.grpc.upgardeagent.Response> getCheckUpgradeMethod() {
    io.grpc.MethodDescriptor<io.grpc.upgardeagent.CheckUpgradeReq, io.grpc.upgardeagent.Response> getCheckUpgradeMethod;
    if ((getCheckUpgradeMethod = UpgradeAgenAppGrpc.getCheckUpgradeMethod) == null) {
      synchronized (UpgradeAgenAppGrpc.class) {
        if ((getCheckUpgradeMethod = UpgradeAgenAppGrpc.getCheckUpgradeMethod) == null) {
          UpgradeAgenAppGrpc.getCheckUpgradeMethod = getCheckUpgradeMethod =
              io.grpc.MethodDescriptor.<io.grpc.upgardeagent.CheckUpgradeReq, io.grpc.upgardeagent.Response>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "CheckUpgrade"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  io.grpc.upgardeagent.CheckUpgradeReq.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  io.grpc.upgardeagent.Response.getDefaultInstance()))
              .build();
        }
      }
    }
    return getCheckUpgradeMethod;
  }

  private static volatile io.grpc.MethodDescriptor<io.grpc.upgardeagent.MigrateSaldoRequest,
      io.grpc.upgardeagent.MigrateSaldoResponse> getMigrateSaldoMethod;

  /**
   * Same pattern, but MigrateSaldo has its own request and response types, MigrateSaldoRequest and
   * MigrateSaldoResponse.
   */
  public static io.grpc.MethodDescriptor<io.grpc.upgardeagent.MigrateSaldoRequest,
      io.grpc.upgardeagent.MigrateSaldoResponse> getMigrateSaldoMethod() {
    io.grpc.MethodDescriptor<io.grpc.upgardeagent.MigrateSaldoRequest, io.grpc.upgardeagent.MigrateSaldoResponse> getMigrateSaldoMethod;
    if ((getMigrateSaldoMethod = UpgradeAgenAppGrpc.getMigrateSaldoMethod) == null) {
      synchronized (UpgradeAgenAppGrpc.class) {
        if ((getMigrateSaldoMethod = UpgradeAgenAppGrpc.getMigrateSaldoMethod) == null) {
          UpgradeAgenAppGrpc.getMigrateSaldoMethod = getMigrateSaldoMethod =
              io.grpc.MethodDescriptor.<io.grpc.upgardeagent.MigrateSaldoRequest, io.grpc.upgardeagent.MigrateSaldoResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "MigrateSaldo"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  io.grpc.upgardeagent.MigrateSaldoRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  io.grpc.upgardeagent.MigrateSaldoResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getMigrateSaldoMethod;
  }

  private static volatile io.grpc.MethodDescriptor<io.grpc.upgardeagent.MigrateSaldoChipsaktiRequest,
      io.grpc.upgardeagent.MigrateSaldoChipsaktiResponse> getMigrateSaldoChipsaktiMethod;

  /**
   * Same pattern for MigrateSaldoChipsakti, whose request and response types differ from those of
   * the other three calls.
   */
  public static io.grpc.MethodDescriptor<io.grpc.upgardeagent.MigrateSaldoChipsaktiRequest,
      io.grpc.upgardeagent.MigrateSaldoChipsaktiResponse> getMigrateSaldoChipsaktiMethod() {
    io.grpc.MethodDescriptor<io.grpc.upgardeagent.MigrateSaldoChipsaktiRequest, io.grpc.upgardeagent.MigrateSaldoChipsaktiResponse> getMigrateSaldoChipsaktiMethod;
    if ((getMigrateSaldoChipsaktiMethod = UpgradeAgenAppGrpc.getMigrateSaldoChipsaktiMethod) == null) {
      synchronized (UpgradeAgenAppGrpc.class) {
        if ((getMigrateSaldoChipsaktiMethod = UpgradeAgenAppGrpc.getMigrateSaldoChipsaktiMethod) == null) {
          UpgradeAgenAppGrpc.getMigrateSaldoChipsaktiMethod = getMigrateSaldoChipsaktiMethod =
              io.grpc.MethodDescriptor.<io.grpc.upgardeagent.MigrateSaldoChipsaktiRequest, io.grpc.upgardeagent.MigrateSaldoChipsaktiResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "MigrateSaldoChipsakti"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  io.grpc.upgardeagent.MigrateSaldoChipsaktiRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  io.grpc.upgardeagent.MigrateSaldoChipsaktiResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getMigrateSaldoChipsaktiMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static UpgradeAgenAppStub newStub(io.grpc.Channel channel) {
    // The anonymous factory lets AbstractStub.newStub create the first stub with default
    // CallOptions. Later copies made by withDeadline and similar methods go through the stub's own
    // build method instead.
    io.grpc.stub.AbstractStub.StubFactory<UpgradeAgenAppStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<UpgradeAgenAppStub>() {
        @java.lang.Override
        public UpgradeAgenAppStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new UpgradeAgenAppStub(channel, callOptions);
        }
      };
    return UpgradeAgenAppStub.newStub(factory, channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static UpgradeAgenAppBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    // Same factory arrangement, producing a stub whose calls block the calling thread until the
    // response or an error arrives.
    io.grpc.stub.AbstractStub.StubFactory<UpgradeAgenAppBlockingStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<UpgradeAgenAppBlockingStub>() {
        @java.lang.Override
        public UpgradeAgenAppBlockingStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new UpgradeAgenAppBlockingStub(channel, callOptions);
        }
      };
    return UpgradeAgenAppBlockingStub.newStub(factory, channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static UpgradeAgenAppFutureStub newFutureStub(
      io.grpc.Channel channel) {
    // Same factory arrangement, producing a stub whose calls return a ListenableFuture at once.
    io.grpc.stub.AbstractStub.StubFactory<UpgradeAgenAppFutureStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<UpgradeAgenAppFutureStub>() {
        @java.lang.Override
        public UpgradeAgenAppFutureStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new UpgradeAgenAppFutureStub(channel, callOptions);
        }
      };
    return UpgradeAgenAppFutureStub.newStub(factory, channel);
  }

  /**
   * Server base class: subclass it, override the calls the server supports, then register it
   * through bindService. Any call left without an override still answers, but with an
   * UNIMPLEMENTED status instead of a response.
   */
  public static abstract class UpgradeAgenAppImplBase implements io.grpc.BindableService {

    public void setUpgrade(io.grpc.upgardeagent.SetUpgradeReq request,
        io.grpc.stub.StreamObserver<io.grpc.upgardeagent.Response> responseObserver) {
      // Reports UNIMPLEMENTED for the SetUpgrade method on the observer rather than throwing, so
      // the client receives a normal error status.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getSetUpgradeMethod(), responseObserver);
    }

    public void checkUpgrade(io.grpc.upgardeagent.CheckUpgradeReq request,
        io.grpc.stub.StreamObserver<io.grpc.upgardeagent.Response> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getCheckUpgradeMethod(), responseObserver);
    }

    public void migrateSaldo(io.grpc.upgardeagent.MigrateSaldoRequest request,
        io.grpc.stub.StreamObserver<io.grpc.upgardeagent.MigrateSaldoResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getMigrateSaldoMethod(), responseObserver);
    }

    public void migrateSaldoChipsakti(io.grpc.upgardeagent.MigrateSaldoChipsaktiRequest request,
        io.grpc.stub.StreamObserver<io.grpc.upgardeagent.MigrateSaldoChipsaktiResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getMigrateSaldoChipsaktiMethod(), responseObserver);
    }

    /**
     * Each addMethod pairs a descriptor with a MethodHandlers that carries this instance and a
     * METHODID constant. Id and types must stay matched, because MethodHandlers.invoke casts the
     * request to the type its id implies. The method is final, so subclasses cannot alter the
     * routing, though the handlers still reach their overrides.
     */
    @java.lang.Override public final io.grpc.ServerServiceDefinition bindService() {
      return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
          .addMethod(
            getSetUpgradeMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                io.grpc.upgardeagent.SetUpgradeReq,
                io.grpc.upgardeagent.Response>(
                  this, METHODID_SET_UPGRADE)))
          .addMethod(
            getCheckUpgradeMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                io.grpc.upgardeagent.CheckUpgradeReq,
                io.grpc.upgardeagent.Response>(
                  this, METHODID_CHECK_UPGRADE)))
          .addMethod(
            getMigrateSaldoMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                io.grpc.upgardeagent.MigrateSaldoRequest,
                io.grpc.upgardeagent.MigrateSaldoResponse>(
                  this, METHODID_MIGRATE_SALDO)))
          .addMethod(
            getMigrateSaldoChipsaktiMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                io.grpc.upgardeagent.MigrateSaldoChipsaktiRequest,
                io.grpc.upgardeagent.MigrateSaldoChipsaktiResponse>(
                  this, METHODID_MIGRATE_SALDO_CHIPSAKTI)))
          .build();
    }
  }

  /**
   * Async stub: each method returns immediately and delivers the single response, or the error
   * status, to the given StreamObserver.
   */
  public static final class UpgradeAgenAppStub extends io.grpc.stub.AbstractAsyncStub<UpgradeAgenAppStub> {
    private UpgradeAgenAppStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * AbstractStub calls this when a with... method needs a copy carrying changed CallOptions.
     * Returning the concrete type keeps those copies usable as this class.
     */
    @java.lang.Override
    protected UpgradeAgenAppStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new UpgradeAgenAppStub(channel, callOptions);
    }

    public void setUpgrade(io.grpc.upgardeagent.SetUpgradeReq request,
        io.grpc.stub.StreamObserver<io.grpc.upgardeagent.Response> responseObserver) {
      // A fresh ClientCall is created for every invocation from the stub's channel and current
      // options, such as a deadline set earlier with withDeadline.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getSetUpgradeMethod(), getCallOptions()), request, responseObserver);
    }

    public void checkUpgrade(io.grpc.upgardeagent.CheckUpgradeReq request,
        io.grpc.stub.StreamObserver<io.grpc.upgardeagent.Response> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getCheckUpgradeMethod(), getCallOptions()), request, responseObserver);
    }

    public void migrateSaldo(io.grpc.upgardeagent.MigrateSaldoRequest request,
        io.grpc.stub.StreamObserver<io.grpc.upgardeagent.MigrateSaldoResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getMigrateSaldoMethod(), getCallOptions()), request, responseObserver);
    }

    public void migrateSaldoChipsakti(io.grpc.upgardeagent.MigrateSaldoChipsaktiRequest request,
        io.grpc.stub.StreamObserver<io.grpc.upgardeagent.MigrateSaldoChipsaktiResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getMigrateSaldoChipsaktiMethod(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * Blocking stub: each method waits on the calling thread and returns the response directly.
   */
  public static final class UpgradeAgenAppBlockingStub extends io.grpc.stub.AbstractBlockingStub<UpgradeAgenAppBlockingStub> {
    private UpgradeAgenAppBlockingStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected UpgradeAgenAppBlockingStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new UpgradeAgenAppBlockingStub(channel, callOptions);
    }

    /**
     * blockingUnaryCall throws StatusRuntimeException when the call ends with a non-OK status, so
     * callers see a failure as an exception rather than as a return value.
     */
    public io.grpc.upgardeagent.Response setUpgrade(io.grpc.upgardeagent.SetUpgradeReq request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getSetUpgradeMethod(), getCallOptions(), request);
    }

    public io.grpc.upgardeagent.Response checkUpgrade(io.grpc.upgardeagent.CheckUpgradeReq request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getCheckUpgradeMethod(), getCallOptions(), request);
    }

    public io.grpc.upgardeagent.MigrateSaldoResponse migrateSaldo(io.grpc.upgardeagent.MigrateSaldoRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getMigrateSaldoMethod(), getCallOptions(), request);
    }

    public io.grpc.upgardeagent.MigrateSaldoChipsaktiResponse migrateSaldoChipsakti(io.grpc.upgardeagent.MigrateSaldoChipsaktiRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getMigrateSaldoChipsaktiMethod(), getCallOptions(), request);
    }
  }

  /**
   * Future stub: each method starts the call and returns a ListenableFuture that completes with
   * the response or fails with the call's status.
   */
  public static final class UpgradeAgenAppFutureStub extends io.grpc.stub.AbstractFutureStub<UpgradeAgenAppFutureStub> {
    private UpgradeAgenAppFutureStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected UpgradeAgenAppFutureStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new UpgradeAgenAppFutureStub(channel, callOptions);
    }

    /**
     * Cancelling the returned future cancels the underlying call as well.
     */
    public com.google.common.util.concurrent.ListenableFuture<io.grpc.upgardeagent.Response> setUpgrade(
        io.grpc.upgardeagent.SetUpgradeReq request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getSetUpgradeMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<io.grpc.upgardeagent.Response> checkUpgrade(
        io.grpc.upgardeagent.CheckUpgradeReq request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getCheckUpgradeMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<io.grpc.upgardeagent.MigrateSaldoResponse> migrateSaldo(
        io.grpc.upgardeagent.MigrateSaldoRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getMigrateSaldoMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<io.grpc.upgardeagent.MigrateSaldoChipsaktiResponse> migrateSaldoChipsakti(
        io.grpc.upgardeagent.MigrateSaldoChipsaktiRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getMigrateSaldoChipsaktiMethod(), getCallOptions()), request);
    }
  }

  /**
   * Ids 0 to 3 select the branch in MethodHandlers.invoke. Each id must stay unique and must match
   * the constant that bindService passes for the same descriptor.
   */
  private static final int METHODID_SET_UPGRADE = 0;
  private static final int METHODID_CHECK_UPGRADE = 1;
  private static final int METHODID_MIGRATE_SALDO = 2;
  private static final int METHODID_MIGRATE_SALDO_CHIPSAKTI = 3;

  /**
   * One handler class serves every call: the id chosen in bindService decides which ImplBase
   * method receives the request. It implements all four ServerCalls method interfaces, and
   * bindService wraps it with asyncUnaryCall for each of the four calls.
   */
  private static final class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    private final UpgradeAgenAppImplBase serviceImpl;
    private final int methodId;

    MethodHandlers(UpgradeAgenAppImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    /**
     * The casts are unchecked. They hold because bindService pairs each id with the descriptor
     * whose request and response types the cast names. For example, id 2 arrives only from the
     * MigrateSaldo binding, so its request is a MigrateSaldoRequest.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        case METHODID_SET_UPGRADE:
          serviceImpl.setUpgrade((io.grpc.upgardeagent.SetUpgradeReq) request,
              (io.grpc.stub.StreamObserver<io.grpc.upgardeagent.Response>) responseObserver);
          break;
        case METHODID_CHECK_UPGRADE:
          serviceImpl.checkUpgrade((io.grpc.upgardeagent.CheckUpgradeReq) request,
              (io.grpc.stub.StreamObserver<io.grpc.upgardeagent.Response>) responseObserver);
          break;
        case METHODID_MIGRATE_SALDO:
          serviceImpl.migrateSaldo((io.grpc.upgardeagent.MigrateSaldoRequest) request,
              (io.grpc.stub.StreamObserver<io.grpc.upgardeagent.MigrateSaldoResponse>) responseObserver);
          break;
        case METHODID_MIGRATE_SALDO_CHIPSAKTI:
          serviceImpl.migrateSaldoChipsakti((io.grpc.upgardeagent.MigrateSaldoChipsaktiRequest) request,
              (io.grpc.stub.StreamObserver<io.grpc.upgardeagent.MigrateSaldoChipsaktiResponse>) responseObserver);
          break;
        default:
          // Reached only by an id outside 0 to 3, which bindService never passes.
          throw new AssertionError();
      }
    }

    /**
     * Streaming entry point: no call of this service streams, so no id has a case and every call
     * here throws AssertionError.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * Cached service descriptor, filled once by getServiceDescriptor. It is volatile, so a thread
   * that sees it non-null also sees the fully built descriptor.
   */
  private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  /**
   * Same double-checked locking as the method getters, here keeping one ServiceDescriptor that
   * lists all four calls and that bindService builds on.
   */
  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      synchronized (UpgradeAgenAppGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          // Calling the method getters while holding the class lock does not deadlock: they lock
          // the same monitor, and Java monitors are reentrant for the thread that already holds
          // them.
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .addMethod(getSetUpgradeMethod())
              .addMethod(getCheckUpgradeMethod())
              .addMethod(getMigrateSaldoMethod())
              .addMethod(getMigrateSaldoChipsaktiMethod())
              .build();
        }
      }
    }
    return result;
  }
}
