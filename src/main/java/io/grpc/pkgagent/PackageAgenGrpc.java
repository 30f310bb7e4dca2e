/*
 * Describes a unary RPC service named androidApi.PackageAgen with eight calls, and supplies client
 * stubs and a server base class built on those descriptions. Each call takes its own request
 * message and returns a PackageAgenResponse. Each call's MethodDescriptor is built on first use by
 * a double-checked lazy getter and cached in a volatile static field, and getServiceDescriptor
 * groups all eight under one name. Clients get an async, blocking or future stub from a Channel,
 * and every stub method opens a call with the cached descriptor and the stub's CallOptions. On the
 * server, bindService pairs each descriptor with a MethodHandlers holding an integer id, and that
 * id switches back to the matching overridable method of PackageAgenImplBase.
 */
package io.grpc.pkgagent;

public final class PackageAgenGrpc {

  /**
   * The private constructor stops instantiation, because every member here is static or a nested
   * type.
   */
  private PackageAgenGrpc() {}

  /**
   * generateFullMethodName joins this name and a call name with a slash, for example
   * "androidApi.PackageAgen/List", and clients and server must agree on that exact string for a
   * call to route.
   */
  public static final java.lang.String SERVICE_NAME = "androidApi.PackageAgen";

  /**
   * Cache for the List descriptor. It is volatile so that a thread reading it as non-null outside
   * the lock also sees the fully built descriptor.
   */
  private static volatile io.grpc.MethodDescriptor<ListRequest,
      PackageAgenResponse> getListMethod;

  /**
   * Returns the List descriptor and builds it only on the first call. Every later caller gets the
   * same instance.
   */
  public static io.grpc.MethodDescriptor<ListRequest,
      PackageAgenResponse> getListMethod() {
    // The local copy means the volatile field is read once on the fast path, and at most twice in
    // all.
    io.grpc.MethodDescriptor<ListRequest, PackageAgenResponse> getListMethod;
    // Fast path: once the field is set, no lock is taken.
    if ((getListMethod = PackageAgenGrpc.getListMethod) == null) {
      // The class monitor serialises the first build. Two threads that both saw null cannot each
      // publish a different descriptor.
      synchronized (PackageAgenGrpc.class) {
        // Re-reading under the lock catches a descriptor published by another thread while this
        // one waited.
        if ((getListMethod = PackageAgenGrpc.getListMethod) == null) {
          // UNARY means exactly one request and one response. The marshallers turn messages into
          // bytes and back, parsing with each type's default instance. Local tracing sampling is
          // switched on for the method.
          PackageAgenGrpc.getListMethod = getListMethod =
              io.grpc.MethodDescriptor.<ListRequest, PackageAgenResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "List"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  ListRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  PackageAgenResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    // Returns the local copy, not a fresh field read, so the caller gets the value that was
    // checked.
    return getListMethod;
  }

  /**
   * Cache for the Create descriptor, filled lazily like the List field.
   */
  private static volatile io.grpc.MethodDescriptor<CreateRequest,
      PackageAgenResponse> getCreateMethod;

  /**
   * Same double-checked lazy build as getListMethod, for the Create call taking a CreateRequest.
   */
  public static io.grpc.MethodDescriptor<CreateRequest,
      PackageAgenResponse> getCreateMethod() {
    io.grpc.MethodDescriptor<CreateRequest, PackageAgenResponse> getCreateMethod;
    if ((getCreateMethod = PackageAgenGrpc.getCreateMethod) == null) {
      synchronized (PackageAgenGrpc.class) {
        if ((getCreateMethod = PackageAgenGrpc.getCreateMethod) == null) {
          PackageAgenGrpc.getCreateMethod = getCreateMethod =
              io.grpc.MethodDescriptor.<CreateRequest, PackageAgenResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "Create"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  CreateRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  PackageAgenResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getCreateMethod;
  }

  /**
   * Cache for the Markup descriptor.
   */
  private static volatile io.grpc.MethodDescriptor<MarkupRequest,
      PackageAgenResponse> getMarkupMethod;

  /**
   * Same lazy build for the Markup call, whose full name ends in "/Markup" and whose input is
   * MarkupRequest.
   */
  public static io.grpc.MethodDescriptor<MarkupRequest,
      PackageAgenResponse> getMarkupMethod() {
    io.grpc.MethodDescriptor<MarkupRequest, PackageAgenResponse> getMarkupMethod;
    if ((getMarkupMethod = PackageAgenGrpc.getMarkupMethod) == null) {
      synchronized (PackageAgenGrpc.class) {
        if ((getMarkupMethod = PackageAgenGrpc.getMarkupMethod) == null) {
          PackageAgenGrpc.getMarkupMethod = getMarkupMethod =
              io.grpc.MethodDescriptor.<MarkupRequest, PackageAgenResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "Markup"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  MarkupRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  PackageAgenResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getMarkupMethod;
  }

  /**
   * Cache for the MarkupProductList descriptor.
   */
  private static volatile io.grpc.MethodDescriptor<MarkupProductListRequest,
      PackageAgenResponse> getMarkupProductListMethod;

  /**
   * Same lazy build for the MarkupProductList call, taking a MarkupProductListRequest.
   */
  public static io.grpc.MethodDescriptor<MarkupProductListRequest,
      PackageAgenResponse> getMarkupProductListMethod() {
    io.grpc.MethodDescriptor<MarkupProductListRequest, PackageAgenResponse> getMarkupProductListMethod;
    if ((getMarkupProductListMethod = PackageAgenGrpc.getMarkupProductListMethod) == null) {
      synchronized (PackageAgenGrpc.class) {
        if ((getMarkupProductListMethod = PackageAgenGrpc.getMarkupProductListMethod) == null) {
          PackageAgenGrpc.getMarkupProductListMethod = getMarkupProductListMethod =
              io.grpc.MethodDescriptor.<MarkupProductListRequest, PackageAgenResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "MarkupProductList"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  MarkupProductListRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  PackageAgenResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getMarkupProductListMethod;
  }

  /**
   * Cache for the MarkupProductSetting descriptor.
   */
  private static volatile io.grpc.MethodDescriptor<MarkupProductSettingRequest,
      PackageAgenResponse> getMarkupProductSettingMethod;

  /**
   * Same lazy build for the MarkupProductSetting call, taking a MarkupProductSettingRequest.
   */
  public static io.grpc.MethodDescriptor<MarkupProductSettingRequest,
      PackageAgenResponse> getMarkupProductSettingMethod() {
    io.grpc.MethodDescriptor<MarkupProductSettingRequest, PackageAgenResponse> getMarkupProductSettingMethod;
    if ((getMarkupProductSettingMethod = PackageAgenGrpc.getMarkupProductSettingMethod) == null) {
      synchronized (PackageAgenGrpc.class) {
        if ((getMarkupProductSettingMethod = PackageAgenGrpc.getMarkupProductSettingMethod) == null) {
          PackageAgenGrpc.getMarkupProductSettingMethod = getMarkupProductSettingMethod =
              io.grpc.MethodDescriptor.<MarkupProductSettingRequest, PackageAgenResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "MarkupProductSetting"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  MarkupProductSettingRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  PackageAgenResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getMarkupProductSettingMethod;
  }

  /**
   * Cache for the MarkupProductSettingUpdateAll descriptor.
   */
  private static volatile io.grpc.MethodDescriptor<MarkupProductSettingUpdateAllRequest,
      PackageAgenResponse> getMarkupProductSettingUpdateAllMethod;

  /**
   * Same lazy build for the MarkupProductSettingUpdateAll call, taking a
   * MarkupProductSettingUpdateAllRequest.
   */
  public static io.grpc.MethodDescriptor<MarkupProductSettingUpdateAllRequest,
      PackageAgenResponse> getMarkupProductSettingUpdateAllMethod() {
    io.grpc.MethodDescriptor<MarkupProductSettingUpdateAllRequest, PackageAgenResponse> getMarkupProductSettingUpdateAllMethod;
    if ((getMarkupProductSettingUpdateAllMethod = PackageAgenGrpc.getMarkupProductSettingUpdateAllMethod) == null) {
      synchronized (PackageAgenGrpc.class) {
        if ((getMarkupProductSettingUpdateAllMethod = PackageAgenGrpc.getMarkupProductSettingUpdateAllMethod) == null) {
          PackageAgenGrpc.getMarkupProductSettingUpdateAllMethod = getMarkupProductSettingUpdateAllMethod =
              io.grpc.MethodDescriptor.<MarkupProductSettingUpdateAllRequest, PackageAgenResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "MarkupProductSettingUpdateAll"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  MarkupProductSettingUpdateAllRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  PackageAgenResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getMarkupProductSettingUpdateAllMethod;
  }

  /**
   * Cache for the DifferenceTotalProduct descriptor.
   */
  private static volatile io.grpc.MethodDescriptor<DifferenceTotalProductRequest,
      PackageAgenResponse> getDifferenceTotalProductMethod;

  /**
   * Same lazy build for the DifferenceTotalProduct call, taking a DifferenceTotalProductRequest.
   */
  public static io.grpc.MethodDescriptor<DifferenceTotalProductRequest,
      PackageAgenResponse> getDifferenceTotalProductMethod() {
    io.grpc.MethodDescriptor<DifferenceTotalProductRequest, PackageAgenResponse> getDifferenceTotalProductMethod;
    if ((getDifferenceTotalProductMethod = PackageAgenGrpc.getDifferenceTotalProductMethod) == null) {
      synchronized (PackageAgenGrpc.class) {
        if ((getDifferenceTotalProductMethod = PackageAgenGrpc.getDifferenceTotalProductMethod) == null) {
          PackageAgenGrpc.getDifferenceTotalProductMethod = getDifferenceTotalProductMethod =
              io.grpc.MethodDescriptor.<DifferenceTotalProductRequest, PackageAgenResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "DifferenceTotalProduct"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  DifferenceTotalProductRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  PackageAgenResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getDifferenceTotalProductMethod;
  }

  /**
   * Cache for the MarkupProductDifference descriptor.
   */
  private static volatile io.grpc.MethodDescriptor<MarkupProductDifferenceRequest,
      PackageAgenResponse> getMarkupProductDifferenceMethod;

  /**
   * Same lazy build for the MarkupProductDifference call, taking a MarkupProductDifferenceRequest.
   * All eight calls share PackageAgenResponse as output.
   */
  public static io.grpc.MethodDescriptor<MarkupProductDifferenceRequest,
      PackageAgenResponse> getMarkupProductDifferenceMethod() {
    io.grpc.MethodDescriptor<MarkupProductDifferenceRequest, PackageAgenResponse> getMarkupProductDifferenceMethod;
    if ((getMarkupProductDifferenceMethod = PackageAgenGrpc.getMarkupProductDifferenceMethod) == null) {
      synchronized (PackageAgenGrpc.class) {
        if ((getMarkupProductDifferenceMethod = PackageAgenGrpc.getMarkupProductDifferenceMethod) == null) {
          PackageAgenGrpc.getMarkupProductDifferenceMethod = getMarkupProductDifferenceMethod =
              io.grpc.MethodDescriptor.<MarkupProductDifferenceRequest, PackageAgenResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "MarkupProductDifference"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  MarkupProductDifferenceRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  PackageAgenResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getMarkupProductDifferenceMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static PackageAgenStub newStub(io.grpc.Channel channel) {
    // The anonymous factory lets the library build the stub through its private constructor.
    // AbstractStub.newStub passes it the channel with default CallOptions.
    io.grpc.stub.AbstractStub.StubFactory<PackageAgenStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<PackageAgenStub>() {
        @java.lang.Override
        public PackageAgenStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new PackageAgenStub(channel, callOptions);
        }
      };
    // The returned stub holds the channel, so one channel can back many stubs.
    return PackageAgenStub.newStub(factory, channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static PackageAgenBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    // Same factory approach as newStub, producing the blocking variant.
    io.grpc.stub.AbstractStub.StubFactory<PackageAgenBlockingStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<PackageAgenBlockingStub>() {
        @java.lang.Override
        public PackageAgenBlockingStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new PackageAgenBlockingStub(channel, callOptions);
        }
      };
    // Deadlines or other options are added later through the with... methods, each of which yields
    // a new stub.
    return PackageAgenBlockingStub.newStub(factory, channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static PackageAgenFutureStub newFutureStub(
      io.grpc.Channel channel) {
    // Same factory approach, producing the future variant.
    io.grpc.stub.AbstractStub.StubFactory<PackageAgenFutureStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<PackageAgenFutureStub>() {
        @java.lang.Override
        public PackageAgenFutureStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new PackageAgenFutureStub(channel, callOptions);
        }
      };
    // The future stub supports only unary calls, which covers all eight calls here.
    return PackageAgenFutureStub.newStub(factory, channel);
  }

  /**
   * Base class for the server implementation of the service PackageAgen.
   */
  public static abstract class PackageAgenImplBase
      implements io.grpc.BindableService {

    /**
     * The default reply is an UNIMPLEMENTED status sent through responseObserver. A subclass
     * overrides only the calls it serves, and the rest keep failing this way.
     */
    public void list(ListRequest request,
        io.grpc.stub.StreamObserver<PackageAgenResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getListMethod(), responseObserver);
    }

    /**
     * Default for Create: it replies UNIMPLEMENTED until overridden.
     */
    public void create(CreateRequest request,
        io.grpc.stub.StreamObserver<PackageAgenResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getCreateMethod(), responseObserver);
    }

    /**
     * Default for Markup: it replies UNIMPLEMENTED until overridden.
     */
    public void markup(MarkupRequest request,
        io.grpc.stub.StreamObserver<PackageAgenResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getMarkupMethod(), responseObserver);
    }

    /**
     * Default for MarkupProductList: it replies UNIMPLEMENTED until overridden.
     */
    public void markupProductList(MarkupProductListRequest request,
        io.grpc.stub.StreamObserver<PackageAgenResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getMarkupProductListMethod(), responseObserver);
    }

    /**
     * Default for MarkupProductSetting: it replies UNIMPLEMENTED until overridden.
     */
    public void markupProductSetting(MarkupProductSettingRequest request,
        io.grpc.stub.StreamObserver<PackageAgenResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getMarkupProductSettingMethod(), responseObserver);
    }

    /**
     * Default for MarkupProductSettingUpdateAll: it replies UNIMPLEMENTED until overridden.
     */
    public void markupProductSettingUpdateAll(MarkupProductSettingUpdateAllRequest request,
        io.grpc.stub.StreamObserver<PackageAgenResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getMarkupProductSettingUpdateAllMethod(), responseObserver);
    }

    /**
     * Default for DifferenceTotalProduct: it replies UNIMPLEMENTED until overridden.
     */
    public void differenceTotalProduct(DifferenceTotalProductRequest request,
        io.grpc.stub.StreamObserver<PackageAgenResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getDifferenceTotalProductMethod(), responseObserver);
    }

    /**
     * Default for MarkupProductDifference: it replies UNIMPLEMENTED until overridden.
     */
    public void markupProductDifference(MarkupProductDifferenceRequest request,
        io.grpc.stub.StreamObserver<PackageAgenResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getMarkupProductDifferenceMethod(), responseObserver);
    }

    /**
     * Registers all eight calls on the shared service descriptor. Each is wrapped as a unary
     * server call whose handler holds this instance and the id of that call. It is final so the
     * pairing of descriptor and id cannot be changed by a subclass. Each id must match its
     * descriptor, because MethodHandlers casts the incoming request to the type its id names.
     */
    @java.lang.Override public final io.grpc.ServerServiceDefinition bindService() {
      return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
          .addMethod(
            getListMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                ListRequest,
                PackageAgenResponse>(
                  this, METHODID_LIST)))
          .addMethod(
            getCreateMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                CreateRequest,
                PackageAgenResponse>(
                  this, METHODID_CREATE)))
          .addMethod(
            getMarkupMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                MarkupRequest,
                PackageAgenResponse>(
                  this, METHODID_MARKUP)))
          .addMethod(
            getMarkupProductListMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                MarkupProductListRequest,
                PackageAgenResponse>(
                  this, METHODID_MARKUP_PRODUCT_LIST)))
          .addMethod(
            getMarkupProductSettingMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                MarkupProductSettingRequest,
                PackageAgenResponse>(
                  this, METHODID_MARKUP_PRODUCT_SETTING)))
          .addMethod(
            getMarkupProductSettingUpdateAllMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                MarkupProductSettingUpdateAllRequest,
                PackageAgenResponse>(
                  this, METHODID_MARKUP_PRODUCT_SETTING_UPDATE_ALL)))
          .addMethod(
            getDifferenceTotalProductMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                DifferenceTotalProductRequest,
                PackageAgenResponse>(
                  this, METHODID_DIFFERENCE_TOTAL_PRODUCT)))
          .addMethod(
            getMarkupProductDifferenceMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                MarkupProductDifferenceRequest,
                PackageAgenResponse>(
                  this, METHODID_MARKUP_PRODUCT_DIFFERENCE)))
          .build();
    }
  }

  /**
   * A stub to allow clients to do asynchronous rpc calls to service PackageAgen.
   */
  public static final class PackageAgenStub
      extends io.grpc.stub.AbstractAsyncStub<PackageAgenStub> {
    /**
     * The constructor is private, so instances come only from PackageAgenGrpc.newStub or from
     * build.
     */
    private PackageAgenStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * AbstractStub calls build when a with... method changes options, such as a deadline. Each
     * copy is a new stub with the same channel and the new CallOptions, and the original is left
     * as it was.
     */
    @java.lang.Override
    protected PackageAgenStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new PackageAgenStub(channel, callOptions);
    }

    /**
     * Returns at once. The result arrives later on responseObserver as onNext then onCompleted, or
     * as onError carrying the failure status.
     */
    public void list(ListRequest request,
        io.grpc.stub.StreamObserver<PackageAgenResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getListMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Same non-blocking pattern using the Create descriptor.
     */
    public void create(CreateRequest request,
        io.grpc.stub.StreamObserver<PackageAgenResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getCreateMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Same non-blocking pattern using the Markup descriptor.
     */
    public void markup(MarkupRequest request,
        io.grpc.stub.StreamObserver<PackageAgenResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getMarkupMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Same non-blocking pattern using the MarkupProductList descriptor.
     */
    public void markupProductList(MarkupProductListRequest request,
        io.grpc.stub.StreamObserver<PackageAgenResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getMarkupProductListMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Same non-blocking pattern using the MarkupProductSetting descriptor.
     */
    public void markupProductSetting(MarkupProductSettingRequest request,
        io.grpc.stub.StreamObserver<PackageAgenResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getMarkupProductSettingMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Same non-blocking pattern using the MarkupProductSettingUpdateAll descriptor.
     */
    public void markupProductSettingUpdateAll(MarkupProductSettingUpdateAllRequest request,
        io.grpc.stub.StreamObserver<PackageAgenResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getMarkupProductSettingUpdateAllMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Same non-blocking pattern using the DifferenceTotalProduct descriptor.
     */
    public void differenceTotalProduct(DifferenceTotalProductRequest request,
        io.grpc.stub.StreamObserver<PackageAgenResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getDifferenceTotalProductMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Same non-blocking pattern using the MarkupProductDifference descriptor.
     */
    public void markupProductDifference(MarkupProductDifferenceRequest request,
        io.grpc.stub.StreamObserver<PackageAgenResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getMarkupProductDifferenceMethod(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * A stub to allow clients to do synchronous rpc calls to service PackageAgen.
   */
  public static final class PackageAgenBlockingStub
      extends io.grpc.stub.AbstractBlockingStub<PackageAgenBlockingStub> {
    /**
     * The constructor is private, for the same reason as in the async stub.
     */
    private PackageAgenBlockingStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Produces option-changed copies of the blocking stub.
     */
    @java.lang.Override
    protected PackageAgenBlockingStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new PackageAgenBlockingStub(channel, callOptions);
    }

    /**
     * Blocks the calling thread until the single response arrives. A failed call is thrown as a
     * StatusRuntimeException instead of being returned.
     */
    public PackageAgenResponse list(ListRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getListMethod(), getCallOptions(), request);
    }

    /**
     * Blocking Create, with the same wait and the same exception behaviour.
     */
    public PackageAgenResponse create(CreateRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getCreateMethod(), getCallOptions(), request);
    }

    /**
     * Blocking Markup.
     */
    public PackageAgenResponse markup(MarkupRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getMarkupMethod(), getCallOptions(), request);
    }

    /**
     * Blocking MarkupProductList.
     */
    public PackageAgenResponse markupProductList(MarkupProductListRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getMarkupProductListMethod(), getCallOptions(), request);
    }

    /**
     * Blocking MarkupProductSetting.
     */
    public PackageAgenResponse markupProductSetting(MarkupProductSettingRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getMarkupProductSettingMethod(), getCallOptions(), request);
    }

    /**
     * Blocking MarkupProductSettingUpdateAll.
     */
    public PackageAgenResponse markupProductSettingUpdateAll(MarkupProductSettingUpdateAllRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getMarkupProductSettingUpdateAllMethod(), getCallOptions(), request);
    }

    /**
     * Blocking DifferenceTotalProduct.
     */
    public PackageAgenResponse differenceTotalProduct(DifferenceTotalProductRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getDifferenceTotalProductMethod(), getCallOptions(), request);
    }

    /**
     * Blocking MarkupProductDifference.
     */
    public PackageAgenResponse markupProductDifference(MarkupProductDifferenceRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getMarkupProductDifferenceMethod(), getCallOptions(), request);
    }
  }

  /**
   * A stub to allow clients to do ListenableFuture-style rpc calls to service PackageAgen.
   */
  public static final class PackageAgenFutureStub
      extends io.grpc.stub.AbstractFutureStub<PackageAgenFutureStub> {
    /**
     * The constructor is private, for the same reason as in the other stubs.
     */
    private PackageAgenFutureStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Produces option-changed copies of the future stub.
     */
    @java.lang.Override
    protected PackageAgenFutureStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new PackageAgenFutureStub(channel, callOptions);
    }

    /**
     * Returns a ListenableFuture that completes with the response, or fails with the call's status
     * exception. Cancelling the future cancels the call.
     */
    public com.google.common.util.concurrent.ListenableFuture<PackageAgenResponse> list(
        ListRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getListMethod(), getCallOptions()), request);
    }

    /**
     * Future-returning Create.
     */
    public com.google.common.util.concurrent.ListenableFuture<PackageAgenResponse> create(
        CreateRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getCreateMethod(), getCallOptions()), request);
    }

    /**
     * Future-returning Markup.
     */
    public com.google.common.util.concurrent.ListenableFuture<PackageAgenResponse> markup(
        MarkupRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getMarkupMethod(), getCallOptions()), request);
    }

    /**
     * Future-returning MarkupProductList.
     */
    public com.google.common.util.concurrent.ListenableFuture<PackageAgenResponse> markupProductList(
        MarkupProductListRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getMarkupProductListMethod(), getCallOptions()), request);
    }

    /**
     * Future-returning MarkupProductSetting.
     */
    public com.google.common.util.concurrent.ListenableFuture<PackageAgenResponse> markupProductSetting(
        MarkupProductSettingRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getMarkupProductSettingMethod(), getCallOptions()), request);
    }

    /**
     * Future-returning MarkupProductSettingUpdateAll.
     */
    public com.google.common.util.concurrent.ListenableFuture<PackageAgenResponse> markupProductSettingUpdateAll(
        MarkupProductSettingUpdateAllRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getMarkupProductSettingUpdateAllMethod(), getCallOptions()), request);
    }

    /**
     * Future-returning DifferenceTotalProduct.
     */
    public com.google.common.util.concurrent.ListenableFuture<PackageAgenResponse> differenceTotalProduct(
        DifferenceTotalProductRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getDifferenceTotalProductMethod(), getCallOptions()), request);
    }

    /**
     * Future-returning MarkupProductDifference.
     */
    public com.google.common.util.concurrent.ListenableFuture<PackageAgenResponse> markupProductDifference(
        MarkupProductDifferenceRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getMarkupProductDifferenceMethod(), getCallOptions()), request);
    }
  }

  /**
   * These ids link bindService to the switch in MethodHandlers.invoke. Each must be distinct and
   * appear in both places, or a call reaches the default branch and throws AssertionError.
   */
  private static final int METHODID_LIST = 0;
  private static final int METHODID_CREATE = 1;
  private static final int METHODID_MARKUP = 2;
  private static final int METHODID_MARKUP_PRODUCT_LIST = 3;
  private static final int METHODID_MARKUP_PRODUCT_SETTING = 4;
  private static final int METHODID_MARKUP_PRODUCT_SETTING_UPDATE_ALL = 5;
  private static final int METHODID_DIFFERENCE_TOTAL_PRODUCT = 6;
  private static final int METHODID_MARKUP_PRODUCT_DIFFERENCE = 7;

  /**
   * Implements all four server call shapes, so one handler type can be given to any ServerCalls
   * adapter. Here it is only wrapped as a unary call.
   */
  private static final class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    /**
     * The implementation that requests are forwarded to; it is shared by all handlers that
     * bindService creates.
     */
    private final PackageAgenImplBase serviceImpl;
    /**
     * Selects which ImplBase method invoke calls, using one of the METHODID constants.
     */
    private final int methodId;

    MethodHandlers(PackageAgenImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    /**
     * Forwards a unary request to the ImplBase method chosen by methodId. The unchecked casts hold
     * only because bindService pairs each id with the descriptor whose marshaller produces that
     * request type. For example, id 3 is paired with MarkupProductList and casts to
     * MarkupProductListRequest.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        case METHODID_LIST:
          serviceImpl.list((ListRequest) request,
              (io.grpc.stub.StreamObserver<PackageAgenResponse>) responseObserver);
          break;
        case METHODID_CREATE:
          serviceImpl.create((CreateRequest) request,
              (io.grpc.stub.StreamObserver<PackageAgenResponse>) responseObserver);
          break;
        case METHODID_MARKUP:
          serviceImpl.markup((MarkupRequest) request,
              (io.grpc.stub.StreamObserver<PackageAgenResponse>) responseObserver);
          break;
        case METHODID_MARKUP_PRODUCT_LIST:
          serviceImpl.markupProductList((MarkupProductListRequest) request,
              (io.grpc.stub.StreamObserver<PackageAgenResponse>) responseObserver);
          break;
        case METHODID_MARKUP_PRODUCT_SETTING:
          serviceImpl.markupProductSetting((MarkupProductSettingRequest) request,
              (io.grpc.stub.StreamObserver<PackageAgenResponse>) responseObserver);
          break;
        case METHODID_MARKUP_PRODUCT_SETTING_UPDATE_ALL:
          serviceImpl.markupProductSettingUpdateAll((MarkupProductSettingUpdateAllRequest) request,
              (io.grpc.stub.StreamObserver<PackageAgenResponse>) responseObserver);
          break;
        case METHODID_DIFFERENCE_TOTAL_PRODUCT:
          serviceImpl.differenceTotalProduct((DifferenceTotalProductRequest) request,
              (io.grpc.stub.StreamObserver<PackageAgenResponse>) responseObserver);
          break;
        case METHODID_MARKUP_PRODUCT_DIFFERENCE:
          serviceImpl.markupProductDifference((MarkupProductDifferenceRequest) request,
              (io.grpc.stub.StreamObserver<PackageAgenResponse>) responseObserver);
          break;
        default:
          throw new AssertionError();
      }
    }

    /**
     * This variant serves calls whose requests are streamed. With no such call registered, it has
     * no cases and throws AssertionError for any id.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // The service has no streaming methods.
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * Cache for the descriptor of the whole service, filled on first use.
   */
  private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  /**
   * Builds, once, the ServiceDescriptor listing the eight method descriptors under SERVICE_NAME,
   * using the same double-checked locking as the method getters. The getters it calls lock the
   * same class monitor. Java monitors are reentrant, so this nesting does not deadlock.
   */
  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      synchronized (PackageAgenGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .addMethod(getListMethod())
              .addMethod(getCreateMethod())
              .addMethod(getMarkupMethod())
              .addMethod(getMarkupProductListMethod())
              .addMethod(getMarkupProductSettingMethod())
              .addMethod(getMarkupProductSettingUpdateAllMethod())
              .addMethod(getDifferenceTotalProductMethod())
              .addMethod(getMarkupProductDifferenceMethod())
              .build();
        }
      }
    }
    // Every caller receives the single shared instance, which bindService also uses.
    return result;
  }
}
