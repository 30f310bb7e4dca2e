/*
 * Client and server plumbing for a gRPC service with six unary calls whose requests and responses
 * are protobuf-lite messages. Each call has a method descriptor that is built once, on first use,
 * and then shared by everything else here. getServiceDescriptor gathers all six descriptors. The
 * three client stubs (async, blocking and future) open calls on a Channel with them. On the server
 * side, a subclass of PromoImplBase is registered through bindService, which sends each incoming
 * call through MethodHandlers by a fixed integer id. The descriptor getters can be called from any
 * thread in any order, because they all lock on the same class object.
 */
package io.grpc.promo;

public final class PromoGrpc {

  /**
   * The class only holds static members and nested types, so the private constructor keeps it from
   * being instantiated.
   */
  private PromoGrpc() {}

  /**
   * Prefix of every full method name; generateFullMethodName joins it to the method with a slash,
   * so the first call becomes "AndroidPromoService.Promo/FlashSale", and server and client must
   * agree on that exact string.
   */
  public static final String SERVICE_NAME = "AndroidPromoService.Promo";

  // Static method descriptors that strictly reflect the proto.
  private static volatile io.grpc.MethodDescriptor<io.grpc.promo.FlashSaleRequest,
      io.grpc.promo.FlashSaleResponse> getFlashSaleMethod;

  /**
   * Double-checked lazy initialization: the fast path reads the volatile field once and returns
   * without locking. The second check inside the lock stops two racing threads from each building
   * and publishing a separate descriptor. Because the field is volatile, another thread never sees
   * it half built.
   */
  public static io.grpc.MethodDescriptor<io.grpc.promo.FlashSaleRequest,
      io.grpc.promo.FlashSaleResponse> getFlashSaleMethod() {
    // The local variable shadows the static field of the same name, which is why the field is
    // always reached through the PromoGrpc qualifier in this method.
    io.grpc.MethodDescriptor<io.grpc.promo.FlashSaleRequest, io.grpc.promo.FlashSaleResponse> getFlashSaleMethod;
    // The field is copied into the local inside the condition, so a non-null result costs a single
    // volatile read.
    if ((getFlashSaleMethod = PromoGrpc.getFlashSaleMethod) == null) {
      synchronized (PromoGrpc.class) {
        if ((getFlashSaleMethod = PromoGrpc.getFlashSaleMethod) == null) {
          // The chained assignment publishes to the field and fills the local in one step. The
          // descriptor is marked UNARY, so it is one request and one response. Its marshallers use
          // the messages' default instances as prototypes for parsing bytes off the wire, and it
          // is flagged for local tracing sampling.
          PromoGrpc.getFlashSaleMethod = getFlashSaleMethod =
              io.grpc.MethodDescriptor.<io.grpc.promo.FlashSaleRequest, io.grpc.promo.FlashSaleResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "FlashSale"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  io.grpc.promo.FlashSaleRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  io.grpc.promo.FlashSaleResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    // This returns the local rather than re-reading the field, avoiding a second volatile read.
    return getFlashSaleMethod;
  }

  /**
   * Null until the first call to its getter; after that it holds the one shared descriptor for
   * this call.
   */
  private static volatile io.grpc.MethodDescriptor<io.grpc.promo.CheckPricePrepaidRequest,
      io.grpc.promo.CheckPriceResponse> getCheckPriceFlashSalePromoProductPrepaidMethod;

  /**
   * Same lazy, locked pattern as the FlashSale getter. This call shares CheckPriceResponse as its
   * response type with the postpaid price check, and only the request type differs.
   */
  public static io.grpc.MethodDescriptor<io.grpc.promo.CheckPricePrepaidRequest,
      io.grpc.promo.CheckPriceResponse> getCheckPriceFlashSalePromoProductPrepaidMethod() {
    io.grpc.MethodDescriptor<io.grpc.promo.CheckPricePrepaidRequest, io.grpc.promo.CheckPriceResponse> getCheckPriceFlashSalePromoProductPrepaidMethod;
    if ((getCheckPriceFlashSalePromoProductPrepaidMethod = PromoGrpc.getCheckPriceFlashSalePromoProductPrepaidMethod) == null) {
      synchronized (PromoGrpc.class) {
        if ((getCheckPriceFlashSalePromoProductPrepaidMethod = PromoGrpc.getCheckPriceFlashSalePromoProductPrepaidMethod) == null) {
          PromoGrpc.getCheckPriceFlashSalePromoProductPrepaidMethod = getCheckPriceFlashSalePromoProductPrepaidMethod =
              io.grpc.MethodDescriptor.<io.grpc.promo.CheckPricePrepaidRequest, io.grpc.promo.CheckPriceResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "CheckPriceFlashSalePromoProductPrepaid"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  io.grpc.promo.CheckPricePrepaidRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  io.grpc.promo.CheckPriceResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getCheckPriceFlashSalePromoProductPrepaidMethod;
  }

  private static volatile io.grpc.MethodDescriptor<io.grpc.promo.CheckPricePostpaidRequest,
      io.grpc.promo.CheckPriceResponse> getCheckPriceFlashSalePromoProductPostpaidMethod;

  /**
   * Same pattern again. The response marshaller is built from the CheckPriceResponse default
   * instance, like the prepaid variant, so both price checks decode replies identically.
   */
  public static io.grpc.MethodDescriptor<io.grpc.promo.CheckPricePostpaidRequest,
      io.grpc.promo.CheckPriceResponse> getCheckPriceFlashSalePromoProductPostpaidMethod() {
    io.grpc.MethodDescriptor<io.grpc.promo.CheckPricePostpaidRequest, io.grpc.promo.CheckPriceResponse> getCheckPriceFlashSalePromoProductPostpaidMethod;
    if ((getCheckPriceFlashSalePromoProductPostpaidMethod = PromoGrpc.getCheckPriceFlashSalePromoProductPostpaidMethod) == null) {
      synchronized (PromoGrpc.class) {
        if ((getCheckPriceFlashSalePromoProductPostpaidMethod = PromoGrpc.getCheckPriceFlashSalePromoProductPostpaidMethod) == null) {
          PromoGrpc.getCheckPriceFlashSalePromoProductPostpaidMethod = getCheckPriceFlashSalePromoProductPostpaidMethod =
              io.grpc.MethodDescriptor.<io.grpc.promo.CheckPricePostpaidRequest, io.grpc.promo.CheckPriceResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "CheckPriceFlashSalePromoProductPostpaid"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  io.grpc.promo.CheckPricePostpaidRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  io.grpc.promo.CheckPriceResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getCheckPriceFlashSalePromoProductPostpaidMethod;
  }

  private static volatile io.grpc.MethodDescriptor<io.grpc.promo.CreateTrxPrepaidRequest,
      io.grpc.promo.CreateTrxResponse> getCreateTrxPrepaidMethod;

  /**
   * Lazily builds the CreateTrxPrepaid descriptor. Its CreateTrxResponse type is also the response
   * of CreateTrxPostpaid.
   */
  public static io.grpc.MethodDescriptor<io.grpc.promo.CreateTrxPrepaidRequest,
      io.grpc.promo.CreateTrxResponse> getCreateTrxPrepaidMethod() {
    io.grpc.MethodDescriptor<io.grpc.promo.CreateTrxPrepaidRequest, io.grpc.promo.CreateTrxResponse> getCreateTrxPrepaidMethod;
    if ((getCreateTrxPrepaidMethod = PromoGrpc.getCreateTrxPrepaidMethod) == null) {
      synchronized (PromoGrpc.class) {
        if ((getCreateTrxPrepaidMethod = PromoGrpc.getCreateTrxPrepaidMethod) == null) {
          PromoGrpc.getCreateTrxPrepaidMethod = getCreateTrxPrepaidMethod =
              io.grpc.MethodDescriptor.<io.grpc.promo.CreateTrxPrepaidRequest, io.grpc.promo.CreateTrxResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "CreateTrxPrepaid"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  io.grpc.promo.CreateTrxPrepaidRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  io.grpc.promo.CreateTrxResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getCreateTrxPrepaidMethod;
  }

  private static volatile io.grpc.MethodDescriptor<io.grpc.promo.InquiryPostpaidRequest,
      io.grpc.promo.InquiryResponse> getInquiryPostpaidMethod;

  /**
   * Lazily builds the InquiryPostpaid descriptor, the only call here whose response type is
   * InquiryResponse.
   */
  public static io.grpc.MethodDescriptor<io.grpc.promo.InquiryPostpaidRequest,
      io.grpc.promo.InquiryResponse> getInquiryPostpaidMethod() {
    io.grpc.MethodDescriptor<io.grpc.promo.InquiryPostpaidRequest, io.grpc.promo.InquiryResponse> getInquiryPostpaidMethod;
    if ((getInquiryPostpaidMethod = PromoGrpc.getInquiryPostpaidMethod) == null) {
      synchronized (PromoGrpc.class) {
        if ((getInquiryPostpaidMethod = PromoGrpc.getInquiryPostpaidMethod) == null) {
          PromoGrpc.getInquiryPostpaidMethod = getInquiryPostpaidMethod =
              io.grpc.MethodDescriptor.<io.grpc.promo.InquiryPostpaidRequest, io.grpc.promo.InquiryResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "InquiryPostpaid"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  io.grpc.promo.InquiryPostpaidRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  io.grpc.promo.InquiryResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getInquiryPostpaidMethod;
  }

  private static volatile io.grpc.MethodDescriptor<io.grpc.promo.CreateTrxPostpaidRequest,
      io.grpc.promo.CreateTrxResponse> getCreateTrxPostpaidMethod;

  /**
   * Lazily builds the CreateTrxPostpaid descriptor, the last of the six that getServiceDescriptor
   * and bindService register.
   */
  public static io.grpc.MethodDescriptor<io.grpc.promo.CreateTrxPostpaidRequest,
      io.grpc.promo.CreateTrxResponse> getCreateTrxPostpaidMethod() {
    io.grpc.MethodDescriptor<io.grpc.promo.CreateTrxPostpaidRequest, io.grpc.promo.CreateTrxResponse> getCreateTrxPostpaidMethod;
    if ((getCreateTrxPostpaidMethod = PromoGrpc.getCreateTrxPostpaidMethod) == null) {
      synchronized (PromoGrpc.class) {
        if ((getCreateTrxPostpaidMethod = PromoGrpc.getCreateTrxPostpaidMethod) == null) {
          PromoGrpc.getCreateTrxPostpaidMethod = getCreateTrxPostpaidMethod =
              io.grpc.MethodDescriptor.<io.grpc.promo.CreateTrxPostpaidRequest, io.grpc.promo.CreateTrxResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "CreateTrxPostpaid"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  io.grpc.promo.CreateTrxPostpaidRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  io.grpc.promo.CreateTrxResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getCreateTrxPostpaidMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static PromoStub newStub(io.grpc.Channel channel) {
    // The anonymous factory lets AbstractStub.newStub create the first stub with default call
    // options. Later copies made through the stub's with-style option methods go through the build
    // override instead.
    io.grpc.stub.AbstractStub.StubFactory<PromoStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<PromoStub>() {
        @java.lang.Override
        public PromoStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new PromoStub(channel, callOptions);
        }
      };
    return PromoStub.newStub(factory, channel);
  }

  /**
   * Creates a new blocking-style stub that supports all types of calls on the service
   */
  public static PromoBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    // Same factory approach as newStub, producing a stub whose calls block the calling thread
    // until the reply or an error arrives.
    io.grpc.stub.AbstractStub.StubFactory<PromoBlockingStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<PromoBlockingStub>() {
        @java.lang.Override
        public PromoBlockingStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new PromoBlockingStub(channel, callOptions);
        }
      };
    return PromoBlockingStub.newStub(factory, channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static PromoFutureStub newFutureStub(
      io.grpc.Channel channel) {
    // Same factory approach, producing a stub whose calls return a ListenableFuture instead of
    // taking an observer.
    io.grpc.stub.AbstractStub.StubFactory<PromoFutureStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<PromoFutureStub>() {
        @java.lang.Override
        public PromoFutureStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new PromoFutureStub(channel, callOptions);
        }
      };
    return PromoFutureStub.newStub(factory, channel);
  }

  /**
   * Lazily built, like the method descriptors, and guarded by the same class lock.
   */
  private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  /**
   * Double-checked locking again. The six descriptor getters called inside the block lock
   * PromoGrpc.class themselves. That nested locking is allowed because Java monitors are reentrant
   * for the thread that already holds them.
   */
  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      synchronized (PromoGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          // Each method is added through its getter, so a descriptor not yet built is created
          // here. The service descriptor and the individual getters therefore always share the
          // same descriptor instances.
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .addMethod(getFlashSaleMethod())
              .addMethod(getCheckPriceFlashSalePromoProductPrepaidMethod())
              .addMethod(getCheckPriceFlashSalePromoProductPostpaidMethod())
              .addMethod(getCreateTrxPrepaidMethod())
              .addMethod(getInquiryPostpaidMethod())
              .addMethod(getCreateTrxPostpaidMethod())
              .build();
        }
      }
    }
    // Returns the local so a concurrent publish cannot make this call return a different reference
    // than the one it checked.
    return result;
  }

  /**
   * Servers subclass this and override the calls they support. Any call left as-is answers the
   * client with an UNIMPLEMENTED status instead of failing silently.
   */
  public static abstract class PromoImplBase implements io.grpc.BindableService {

    public void flashSale(io.grpc.promo.FlashSaleRequest request,
        io.grpc.stub.StreamObserver<io.grpc.promo.FlashSaleResponse> responseObserver) {
      // asyncUnimplementedUnaryCall closes the call through responseObserver with an UNIMPLEMENTED
      // error naming this method; the request argument is ignored.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getFlashSaleMethod(), responseObserver);
    }

    public void checkPriceFlashSalePromoProductPrepaid(io.grpc.promo.CheckPricePrepaidRequest request,
        io.grpc.stub.StreamObserver<io.grpc.promo.CheckPriceResponse> responseObserver) {
      // Default for the prepaid price check: rejects the call as UNIMPLEMENTED until a subclass
      // overrides it.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getCheckPriceFlashSalePromoProductPrepaidMethod(), responseObserver);
    }

    public void checkPriceFlashSalePromoProductPostpaid(io.grpc.promo.CheckPricePostpaidRequest request,
        io.grpc.stub.StreamObserver<io.grpc.promo.CheckPriceResponse> responseObserver) {
      // Default for the postpaid price check, answered the same way.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getCheckPriceFlashSalePromoProductPostpaidMethod(), responseObserver);
    }

    public void createTrxPrepaid(io.grpc.promo.CreateTrxPrepaidRequest request,
        io.grpc.stub.StreamObserver<io.grpc.promo.CreateTrxResponse> responseObserver) {
      // Default for prepaid transaction creation, answered as UNIMPLEMENTED.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getCreateTrxPrepaidMethod(), responseObserver);
    }

    public void inquiryPostpaid(io.grpc.promo.InquiryPostpaidRequest request,
        io.grpc.stub.StreamObserver<io.grpc.promo.InquiryResponse> responseObserver) {
      // Default for the postpaid inquiry, answered as UNIMPLEMENTED.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getInquiryPostpaidMethod(), responseObserver);
    }

    public void createTrxPostpaid(io.grpc.promo.CreateTrxPostpaidRequest request,
        io.grpc.stub.StreamObserver<io.grpc.promo.CreateTrxResponse> responseObserver) {
      // Default for postpaid transaction creation, answered as UNIMPLEMENTED.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getCreateTrxPostpaidMethod(), responseObserver);
    }

    /**
     * Final, so subclasses cannot change the routing. Each descriptor is paired with a
     * MethodHandlers carrying this instance and a METHODID constant. That id must be the one whose
     * switch case in MethodHandlers.invoke calls the matching override, or requests would be cast
     * to the wrong type. The definition is built from getServiceDescriptor, so the set of methods
     * added here has to match the six in that descriptor.
     */
    @java.lang.Override public final io.grpc.ServerServiceDefinition bindService() {
      return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
          .addMethod(
            getFlashSaleMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                io.grpc.promo.FlashSaleRequest,
                io.grpc.promo.FlashSaleResponse>(
                  this, METHODID_FLASH_SALE)))
          .addMethod(
            getCheckPriceFlashSalePromoProductPrepaidMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                io.grpc.promo.CheckPricePrepaidRequest,
                io.grpc.promo.CheckPriceResponse>(
                  this, METHODID_CHECK_PRICE_FLASH_SALE_PROMO_PRODUCT_PREPAID)))
          .addMethod(
            getCheckPriceFlashSalePromoProductPostpaidMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                io.grpc.promo.CheckPricePostpaidRequest,
                io.grpc.promo.CheckPriceResponse>(
                  this, METHODID_CHECK_PRICE_FLASH_SALE_PROMO_PRODUCT_POSTPAID)))
          .addMethod(
            getCreateTrxPrepaidMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                io.grpc.promo.CreateTrxPrepaidRequest,
                io.grpc.promo.CreateTrxResponse>(
                  this, METHODID_CREATE_TRX_PREPAID)))
          .addMethod(
            getInquiryPostpaidMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                io.grpc.promo.InquiryPostpaidRequest,
                io.grpc.promo.InquiryResponse>(
                  this, METHODID_INQUIRY_POSTPAID)))
          .addMethod(
            getCreateTrxPostpaidMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                io.grpc.promo.CreateTrxPostpaidRequest,
                io.grpc.promo.CreateTrxResponse>(
                  this, METHODID_CREATE_TRX_POSTPAID)))
          .build();
    }
  }

  /**
   * Asynchronous client stub: every call returns at once and delivers the outcome to a
   * StreamObserver.
   */
  public static final class PromoStub extends io.grpc.stub.AbstractAsyncStub<PromoStub> {
    private PromoStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      // The channel and call options are kept by the base stub and read back through getChannel
      // and getCallOptions on each call.
      super(channel, callOptions);
    }

    /**
     * AbstractAsyncStub calls this to make a copy with changed options, such as a deadline,
     * leaving the original stub unchanged.
     */
    @java.lang.Override
    protected PromoStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new PromoStub(channel, callOptions);
    }

    public void flashSale(io.grpc.promo.FlashSaleRequest request,
        io.grpc.stub.StreamObserver<io.grpc.promo.FlashSaleResponse> responseObserver) {
      // Each invocation opens a fresh ClientCall from the channel with the stub's current options.
      // asyncUnaryCall sends the single request and reports exactly one response followed by
      // completion, or an error, to responseObserver.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getFlashSaleMethod(), getCallOptions()), request, responseObserver);
    }

    public void checkPriceFlashSalePromoProductPrepaid(io.grpc.promo.CheckPricePrepaidRequest request,
        io.grpc.stub.StreamObserver<io.grpc.promo.CheckPriceResponse> responseObserver) {
      // Same async flow for the prepaid price check, with CheckPriceResponse delivered to the
      // observer.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getCheckPriceFlashSalePromoProductPrepaidMethod(), getCallOptions()), request, responseObserver);
    }

    public void checkPriceFlashSalePromoProductPostpaid(io.grpc.promo.CheckPricePostpaidRequest request,
        io.grpc.stub.StreamObserver<io.grpc.promo.CheckPriceResponse> responseObserver) {
      // Same async flow for the postpaid price check.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getCheckPriceFlashSalePromoProductPostpaidMethod(), getCallOptions()), request, responseObserver);
    }

    public void createTrxPrepaid(io.grpc.promo.CreateTrxPrepaidRequest request,
        io.grpc.stub.StreamObserver<io.grpc.promo.CreateTrxResponse> responseObserver) {
      // Same async flow for prepaid transaction creation.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getCreateTrxPrepaidMethod(), getCallOptions()), request, responseObserver);
    }

    public void inquiryPostpaid(io.grpc.promo.InquiryPostpaidRequest request,
        io.grpc.stub.StreamObserver<io.grpc.promo.InquiryResponse> responseObserver) {
      // Same async flow for the postpaid inquiry.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getInquiryPostpaidMethod(), getCallOptions()), request, responseObserver);
    }

    public void createTrxPostpaid(io.grpc.promo.CreateTrxPostpaidRequest request,
        io.grpc.stub.StreamObserver<io.grpc.promo.CreateTrxResponse> responseObserver) {
      // Same async flow for postpaid transaction creation.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getCreateTrxPostpaidMethod(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * Blocking client stub: each call waits for the reply on the calling thread. A non-OK status
   * surfaces as a StatusRuntimeException rather than a return value.
   */
  public static final class PromoBlockingStub extends io.grpc.stub.AbstractBlockingStub<PromoBlockingStub> {
    private PromoBlockingStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected PromoBlockingStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      // Used by the base stub to create option-modified copies of this blocking stub.
      return new PromoBlockingStub(channel, callOptions);
    }

    public io.grpc.promo.FlashSaleResponse flashSale(io.grpc.promo.FlashSaleRequest request) {
      // blockingUnaryCall creates the call itself from the channel, descriptor and options, sends
      // the request, and waits for the single response.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getFlashSaleMethod(), getCallOptions(), request);
    }

    public io.grpc.promo.CheckPriceResponse checkPriceFlashSalePromoProductPrepaid(io.grpc.promo.CheckPricePrepaidRequest request) {
      // Blocks until the prepaid price check returns its CheckPriceResponse or fails.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getCheckPriceFlashSalePromoProductPrepaidMethod(), getCallOptions(), request);
    }

    public io.grpc.promo.CheckPriceResponse checkPriceFlashSalePromoProductPostpaid(io.grpc.promo.CheckPricePostpaidRequest request) {
      // Blocks until the postpaid price check returns or fails.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getCheckPriceFlashSalePromoProductPostpaidMethod(), getCallOptions(), request);
    }

    public io.grpc.promo.CreateTrxResponse createTrxPrepaid(io.grpc.promo.CreateTrxPrepaidRequest request) {
      // Blocks until prepaid transaction creation returns a CreateTrxResponse or fails.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getCreateTrxPrepaidMethod(), getCallOptions(), request);
    }

    public io.grpc.promo.InquiryResponse inquiryPostpaid(io.grpc.promo.InquiryPostpaidRequest request) {
      // Blocks until the postpaid inquiry returns an InquiryResponse or fails.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getInquiryPostpaidMethod(), getCallOptions(), request);
    }

    public io.grpc.promo.CreateTrxResponse createTrxPostpaid(io.grpc.promo.CreateTrxPostpaidRequest request) {
      // Blocks until postpaid transaction creation returns or fails.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getCreateTrxPostpaidMethod(), getCallOptions(), request);
    }
  }

  /**
   * Future-based client stub, limited to unary calls: each call returns a ListenableFuture that
   * completes with the response or fails with the call's status.
   */
  public static final class PromoFutureStub extends io.grpc.stub.AbstractFutureStub<PromoFutureStub> {
    private PromoFutureStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected PromoFutureStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      // Used by the base stub to create option-modified copies of this future stub.
      return new PromoFutureStub(channel, callOptions);
    }

    public com.google.common.util.concurrent.ListenableFuture<io.grpc.promo.FlashSaleResponse> flashSale(
        io.grpc.promo.FlashSaleRequest request) {
      // futureUnaryCall starts the call right away. Cancelling the returned future cancels the
      // underlying ClientCall.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getFlashSaleMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<io.grpc.promo.CheckPriceResponse> checkPriceFlashSalePromoProductPrepaid(
        io.grpc.promo.CheckPricePrepaidRequest request) {
      // Returns a future for the prepaid price check's CheckPriceResponse.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getCheckPriceFlashSalePromoProductPrepaidMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<io.grpc.promo.CheckPriceResponse> checkPriceFlashSalePromoProductPostpaid(
        io.grpc.promo.CheckPricePostpaidRequest request) {
      // Returns a future for the postpaid price check's CheckPriceResponse.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getCheckPriceFlashSalePromoProductPostpaidMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<io.grpc.promo.CreateTrxResponse> createTrxPrepaid(
        io.grpc.promo.CreateTrxPrepaidRequest request) {
      // Returns a future for the prepaid transaction's CreateTrxResponse.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getCreateTrxPrepaidMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<io.grpc.promo.InquiryResponse> inquiryPostpaid(
        io.grpc.promo.InquiryPostpaidRequest request) {
      // Returns a future for the postpaid inquiry's InquiryResponse.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getInquiryPostpaidMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<io.grpc.promo.CreateTrxResponse> createTrxPostpaid(
        io.grpc.promo.CreateTrxPostpaidRequest request) {
      // Returns a future for the postpaid transaction's CreateTrxResponse.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getCreateTrxPostpaidMethod(), getCallOptions()), request);
    }
  }

  /**
   * These ids only link bindService to the switch in MethodHandlers.invoke. They must stay
   * distinct, and every id passed to a handler needs a case, or the default branch throws.
   */
  private static final int METHODID_FLASH_SALE = 0;
  private static final int METHODID_CHECK_PRICE_FLASH_SALE_PROMO_PRODUCT_PREPAID = 1;
  private static final int METHODID_CHECK_PRICE_FLASH_SALE_PROMO_PRODUCT_POSTPAID = 2;
  private static final int METHODID_CREATE_TRX_PREPAID = 3;
  private static final int METHODID_INQUIRY_POSTPAID = 4;
  private static final int METHODID_CREATE_TRX_POSTPAID = 5;

  /**
   * One handler class implements all four gRPC handler shapes, so a single type can be handed to
   * any ServerCalls factory. bindService only uses it through asyncUnaryCall.
   */
  private static final class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    /**
     * The subclass instance whose overrides receive the dispatched calls.
     */
    private final PromoImplBase serviceImpl;
    /**
     * Selects which override invoke calls; fixed at construction.
     */
    private final int methodId;

    MethodHandlers(PromoImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        case METHODID_FLASH_SALE:
          serviceImpl.flashSale((io.grpc.promo.FlashSaleRequest) request,
              (io.grpc.stub.StreamObserver<io.grpc.promo.FlashSaleResponse>) responseObserver);
          break;
        case METHODID_CHECK_PRICE_FLASH_SALE_PROMO_PRODUCT_PREPAID:
          serviceImpl.checkPriceFlashSalePromoProductPrepaid((io.grpc.promo.CheckPricePrepaidRequest) request,
              (io.grpc.stub.StreamObserver<io.grpc.promo.CheckPriceResponse>) responseObserver);
          break;
        case METHODID_CHECK_PRICE_FLASH_SALE_PROMO_PRODUCT_POSTPAID:
          serviceImpl.checkPriceFlashSalePromoProductPostpaid((io.grpc.promo.CheckPricePostpaidRequest) request,
              (io.grpc.stub.StreamObserver<io.grpc.promo.CheckPriceResponse>) responseObserver);
          break;
        case METHODID_CREATE_TRX_PREPAID:
          serviceImpl.createTrxPrepaid((io.grpc.promo.CreateTrxPrepaidRequest) request,
              (io.grpc.stub.StreamObserver<io.grpc.promo.CreateTrxResponse>) responseObserver);
          break;
        case METHODID_INQUIRY_POSTPAID:
          serviceImpl.inquiryPostpaid((io.grpc.promo.InquiryPostpaidRequest) request,
              (io.grpc.stub.StreamObserver<io.grpc.promo.InquiryResponse>) responseObserver);
          break;
        case METHODID_CREATE_TRX_POSTPAID:
          serviceImpl.createTrxPostpaid((io.grpc.promo.CreateTrxPostpaidRequest) request,
              (io.grpc.stub.StreamObserver<io.grpc.promo.CreateTrxResponse>) responseObserver);
          break;
        default:
          // Reached only by an id with no case. With ids 0 to 5 all covered, a handler built by
          // bindService never gets here.
          throw new AssertionError();
      }
    }

    /**
     * The streaming form of invoke. No call here is streaming, so the switch has no cases and any
     * call lands on the AssertionError. bindService never registers a handler that would reach it.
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

}
