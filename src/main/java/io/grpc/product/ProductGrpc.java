/*
 * Client and server bindings for the gRPC service "androidProductService.Product", which has five
 * unary methods: CheckPrice, GetPackagePostpaid, ListProductByCategory,
 * ListProductsByCategoryGroup and ListProductByGroup. Each method's MethodDescriptor is built
 * lazily on first use and cached in a volatile static field, using double-checked locking on the
 * ProductGrpc class monitor. The async, blocking and future stubs, the service descriptor and the
 * server binding all read these same cached descriptors. Clients wrap a Channel in one of the
 * three stubs, and every stub call opens a fresh ClientCall from a descriptor plus the stub's call
 * options. On the server, a subclass of ProductImplBase overrides the handlers, and bindService
 * routes each descriptor to a MethodHandlers instance whose integer id selects which override
 * runs.
 */
package io.grpc.product;

import static io.grpc.MethodDescriptor.generateFullMethodName;
import static io.grpc.stub.ClientCalls.asyncUnaryCall;
import static io.grpc.stub.ClientCalls.blockingUnaryCall;
import static io.grpc.stub.ClientCalls.futureUnaryCall;
import static io.grpc.stub.ServerCalls.asyncUnaryCall;
import static io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall;

import io.grpc.protobuf.lite.ProtoLiteUtils;

/**
 * Holds only static members and nested types; the private constructor below keeps it from ever
 * being instantiated.
 */
public final class ProductGrpc {
	
  private ProductGrpc() {}

  /**
   * Combined with each method name by generateFullMethodName into paths such as
   * "androidProductService.Product/CheckPrice", which client and server must agree on for a call
   * to be routed.
   */
  public static final String SERVICE_NAME = "androidProductService.Product";

  /**
   * Volatile so that a descriptor written inside the synchronized block is seen fully built by
   * threads that read it on the unlocked fast path; it stays null until getCheckPriceMethod()
   * first runs.
   */
  private static volatile io.grpc.MethodDescriptor<CheckPriceReq,
      Response> getCheckPriceMethod;

  public static io.grpc.MethodDescriptor<CheckPriceReq,
      Response> getCheckPriceMethod() {
    // The local copy means the volatile field is read once on the fast path, and the value
    // returned is the one that was null-checked.
    io.grpc.MethodDescriptor<CheckPriceReq, Response> getCheckPriceMethod;
    // First check without the lock: once the descriptor exists, callers skip synchronization
    // entirely.
    if ((getCheckPriceMethod = ProductGrpc.getCheckPriceMethod) == null) {
      synchronized (ProductGrpc.class) {
        // Checked again under the lock because another thread may have built the descriptor
        // between the first check and acquiring the monitor; without this, two different
        // descriptor instances could be created.
        if ((getCheckPriceMethod = ProductGrpc.getCheckPriceMethod) == null) {
          // Both the field and the local are assigned in one expression. The marshallers serialize
          // and parse protobuf-lite messages using each type's default instance as the parser
          // prototype, and tracing sampling is turned on for this method.
          ProductGrpc.getCheckPriceMethod = getCheckPriceMethod =
              io.grpc.MethodDescriptor.<CheckPriceReq, Response>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "CheckPrice"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(ProtoLiteUtils.marshaller(
                  CheckPriceReq.getDefaultInstance()))
              .setResponseMarshaller(ProtoLiteUtils.marshaller(
                  Response.getDefaultInstance()))
              .build();
        }
      }
    }
    // Returns the same instance on every call after the first, so descriptor identity is stable
    // across stubs and the server binding.
    return getCheckPriceMethod;
  }

  private static volatile io.grpc.MethodDescriptor<GetPackagePostpaidReq,
      Response> getGetPackagePostpaidMethod;

  /**
   * Same lazy double-checked pattern as getCheckPriceMethod(); the response type is the same
   * Response message that CheckPrice returns.
   */
  public static io.grpc.MethodDescriptor<GetPackagePostpaidReq,
      Response> getGetPackagePostpaidMethod() {
    io.grpc.MethodDescriptor<GetPackagePostpaidReq, Response> getGetPackagePostpaidMethod;
    if ((getGetPackagePostpaidMethod = ProductGrpc.getGetPackagePostpaidMethod) == null) {
      synchronized (ProductGrpc.class) {
        if ((getGetPackagePostpaidMethod = ProductGrpc.getGetPackagePostpaidMethod) == null) {
          ProductGrpc.getGetPackagePostpaidMethod = getGetPackagePostpaidMethod =
              io.grpc.MethodDescriptor.<GetPackagePostpaidReq, Response>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "GetPackagePostpaid"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(ProtoLiteUtils.marshaller(
                  GetPackagePostpaidReq.getDefaultInstance()))
              .setResponseMarshaller(ProtoLiteUtils.marshaller(
                  Response.getDefaultInstance()))
              .build();
        }
      }
    }
    // The local may hold the value built just now by this thread or one published earlier by
    // another thread; both are the same cached instance.
    return getGetPackagePostpaidMethod;
  }

  private static volatile io.grpc.MethodDescriptor<ListProductByCategoryRequest,
      ListProductByCategoryResponse> getListProductByCategoryMethod;

  /**
   * Lazily builds the ListProductByCategory descriptor with its own request and response message
   * types, following the same locking rules.
   */
  public static io.grpc.MethodDescriptor<ListProductByCategoryRequest,
      ListProductByCategoryResponse> getListProductByCategoryMethod() {
    io.grpc.MethodDescriptor<ListProductByCategoryRequest, ListProductByCategoryResponse> getListProductByCategoryMethod;
    if ((getListProductByCategoryMethod = ProductGrpc.getListProductByCategoryMethod) == null) {
      synchronized (ProductGrpc.class) {
        if ((getListProductByCategoryMethod = ProductGrpc.getListProductByCategoryMethod) == null) {
          ProductGrpc.getListProductByCategoryMethod = getListProductByCategoryMethod =
              io.grpc.MethodDescriptor.<ListProductByCategoryRequest, ListProductByCategoryResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "ListProductByCategory"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(ProtoLiteUtils.marshaller(
                  ListProductByCategoryRequest.getDefaultInstance()))
              .setResponseMarshaller(ProtoLiteUtils.marshaller(
                  ListProductByCategoryResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getListProductByCategoryMethod;
  }

  private static volatile io.grpc.MethodDescriptor<ListProductsByCategoryGroupRequest,
      ListProductsByCategoryGroupResponse> getListProductsByCategoryGroupMethod;

  /**
   * Note the plural "Products" in both the descriptor name and the wire name
   * "ListProductsByCategoryGroup"; it differs from the singular ListProductByGroup method below.
   */
  public static io.grpc.MethodDescriptor<ListProductsByCategoryGroupRequest,
      ListProductsByCategoryGroupResponse> getListProductsByCategoryGroupMethod() {
    io.grpc.MethodDescriptor<ListProductsByCategoryGroupRequest, ListProductsByCategoryGroupResponse> getListProductsByCategoryGroupMethod;
    if ((getListProductsByCategoryGroupMethod = ProductGrpc.getListProductsByCategoryGroupMethod) == null) {
      synchronized (ProductGrpc.class) {
        if ((getListProductsByCategoryGroupMethod = ProductGrpc.getListProductsByCategoryGroupMethod) == null) {
          ProductGrpc.getListProductsByCategoryGroupMethod = getListProductsByCategoryGroupMethod =
              io.grpc.MethodDescriptor.<ListProductsByCategoryGroupRequest, ListProductsByCategoryGroupResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "ListProductsByCategoryGroup"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(ProtoLiteUtils.marshaller(
                  ListProductsByCategoryGroupRequest.getDefaultInstance()))
              .setResponseMarshaller(ProtoLiteUtils.marshaller(
                  ListProductsByCategoryGroupResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getListProductsByCategoryGroupMethod;
  }

  private static volatile io.grpc.MethodDescriptor<ListProductByGroupRequest,
          ListProductByGroupResponse> getListProductByGroupMethod;

  /**
   * Last of the five descriptor getters; any new method needs a getter like this, an entry in
   * getServiceDescriptor, a handler id and a switch case.
   */
  public static io.grpc.MethodDescriptor<ListProductByGroupRequest,
          ListProductByGroupResponse> getListProductByGroupMethod() {
    io.grpc.MethodDescriptor<ListProductByGroupRequest, ListProductByGroupResponse> getListProductByGroupMethod;
    if ((getListProductByGroupMethod = ProductGrpc.getListProductByGroupMethod) == null) {
      synchronized (ProductGrpc.class) {
        if ((getListProductByGroupMethod = ProductGrpc.getListProductByGroupMethod) == null) {
          ProductGrpc.getListProductByGroupMethod = getListProductByGroupMethod =
              io.grpc.MethodDescriptor.<ListProductByGroupRequest, ListProductByGroupResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "ListProductByGroup"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(ProtoLiteUtils.marshaller(
                  ListProductByGroupRequest.getDefaultInstance()))
              .setResponseMarshaller(ProtoLiteUtils.marshaller(
                  ListProductByGroupResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getListProductByGroupMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static ProductStub newStub(io.grpc.Channel channel) {
    // AbstractStub.newStub uses this anonymous factory to build the first stub with default call
    // options; later copies, such as those made by withDeadline, go through ProductStub.build
    // instead.
    return ProductStub.newStub(new io.grpc.stub.AbstractStub.StubFactory<ProductStub>() {
      @Override
      public ProductStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
        // Reaches the private constructor, which is possible because this factory sits inside the
        // enclosing class.
        return new ProductStub(channel, callOptions);
      }
    }, channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static ProductBlockingStub newBlockingStub(
	      io.grpc.Channel channel) {
    // Same factory pattern, but the resulting stub waits on the calling thread for each response.
    return ProductBlockingStub.newStub(new io.grpc.stub.AbstractStub.StubFactory<ProductBlockingStub>() {
      @Override
      public ProductBlockingStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
        return new ProductBlockingStub(channel, callOptions);
      }
    }, channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static ProductFutureStub newFutureStub(
      io.grpc.Channel channel) {
    // Same factory pattern; each call on the resulting stub returns a Guava ListenableFuture.
    return ProductFutureStub.newStub(new io.grpc.stub.AbstractStub.StubFactory<ProductFutureStub>() {
      @Override
      public ProductFutureStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
        return new ProductFutureStub(channel, callOptions);
      }
    }, channel);
  }

  /**
   * Cached ServiceDescriptor, published with the same volatile double-checked scheme as the method
   * descriptors.
   */
  private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    // Reading into a local once avoids a second volatile read when the descriptor is already set.
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      synchronized (ProductGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          // The descriptor getters called here may enter synchronized (ProductGrpc.class)
          // themselves; Java monitors are reentrant, so nesting inside this block does not
          // deadlock. The descriptor lists all five methods, and bindService relies on that to
          // register each of them.
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .addMethod(getCheckPriceMethod())
              .addMethod(getGetPackagePostpaidMethod())
              .addMethod(getListProductByCategoryMethod())
              .addMethod(getListProductsByCategoryGroupMethod())
              .addMethod(getListProductByGroupMethod())
              .build();
        }
      }
    }
    // Later calls return this cached object, so bindService always builds against the same
    // descriptor.
    return result;
  }

  /**
   * Base class for the server implementation of the service Product
   */
  public static abstract class ProductImplBase implements io.grpc.BindableService {

    /**
     * Default handler: it ignores the request and completes the call with an UNIMPLEMENTED status.
     * Subclasses override it to serve CheckPrice.
     */
    public void checkPrice(CheckPriceReq request,
        io.grpc.stub.StreamObserver<Response> responseObserver) {
      asyncUnimplementedUnaryCall(getCheckPriceMethod(), responseObserver);
    }

    public void getPackagePostpaid(GetPackagePostpaidReq request,
        io.grpc.stub.StreamObserver<Response> responseObserver) {
      // Responds with UNIMPLEMENTED unless overridden, so clients get a status error rather than a
      // hang.
      asyncUnimplementedUnaryCall(getGetPackagePostpaidMethod(), responseObserver);
    }

    /**
     * Method to list products by category
     */
    public void listProductByCategory(ListProductByCategoryRequest request,
        io.grpc.stub.StreamObserver<ListProductByCategoryResponse> responseObserver) {
      // Default reply is an UNIMPLEMENTED status through the observer until a subclass overrides
      // this handler.
      asyncUnimplementedUnaryCall(getListProductByCategoryMethod(), responseObserver);
    }

    /**
     * Method to list products by category group
     */
    public void listProductsByCategoryGroup(ListProductsByCategoryGroupRequest request,
        io.grpc.stub.StreamObserver<ListProductsByCategoryGroupResponse> responseObserver) {
      // As with the other defaults, the request is never read here.
      asyncUnimplementedUnaryCall(getListProductsByCategoryGroupMethod(), responseObserver);
    }

    /**
     * Method to list products by product group
     */
    public void listProductByGroup(ListProductByGroupRequest request,
        io.grpc.stub.StreamObserver<ListProductByGroupResponse> responseObserver) {
      // Overrides should finish the call through responseObserver, typically with onNext then
      // onCompleted, or with onError.
      asyncUnimplementedUnaryCall(getListProductByGroupMethod(), responseObserver);
    }

    /**
     * Final so that subclasses cannot change the routing. Each descriptor is paired with an
     * asyncUnaryCall around a MethodHandlers carrying its id; a mismatched id would send requests
     * to the wrong override, where the casts in invoke would throw ClassCastException.
     */
    @Override public final io.grpc.ServerServiceDefinition bindService() {
      return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
          .addMethod(
            getCheckPriceMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                CheckPriceReq,
                Response>(
                  this, METHODID_CHECK_PRICE)))
          .addMethod(
            getGetPackagePostpaidMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                GetPackagePostpaidReq,
                Response>(
                  this, METHODID_GET_PACKAGE_POSTPAID)))
          .addMethod(
            getListProductByCategoryMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                ListProductByCategoryRequest,
                ListProductByCategoryResponse>(
                  this, METHODID_LIST_PRODUCT_BY_CATEGORY)))
          .addMethod(
            getListProductsByCategoryGroupMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                ListProductsByCategoryGroupRequest,
                ListProductsByCategoryGroupResponse>(
                  this, METHODID_LIST_PRODUCTS_BY_CATEGORY_GROUP)))
          .addMethod(
            getListProductByGroupMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                ListProductByGroupRequest,
                ListProductByGroupResponse>(
                  this, METHODID_LIST_PRODUCT_BY_GROUP)))
          .build();
    }
  }

  /**
   * A stub to allow clients to do asynchronous rpc calls to service Product
   */
  public static final class ProductStub extends io.grpc.stub.AbstractAsyncStub<ProductStub> {
    /**
     * Private, so instances come only from ProductGrpc.newStub or from build when the stub copies
     * itself with new options.
     */
    private ProductStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Called by AbstractStub whenever a with... method needs a copy carrying changed CallOptions
     * on the same channel.
     */
    @Override
    protected ProductStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new ProductStub(channel, callOptions);
    }

    public void checkPrice(CheckPriceReq request,
        io.grpc.stub.StreamObserver<Response> responseObserver) {
      // A new ClientCall is opened per invocation. The method returns at once, and the single
      // response or an error reaches responseObserver later.
      asyncUnaryCall(
          getChannel().newCall(getCheckPriceMethod(), getCallOptions()), request, responseObserver);
    }

    public void getPackagePostpaid(GetPackagePostpaidReq request,
        io.grpc.stub.StreamObserver<Response> responseObserver) {
      // The same fire-and-observe flow as checkPrice, using the GetPackagePostpaid descriptor.
      asyncUnaryCall(
          getChannel().newCall(getGetPackagePostpaidMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Method to list products by category
     */
    public void listProductByCategory(ListProductByCategoryRequest request,
        io.grpc.stub.StreamObserver<ListProductByCategoryResponse> responseObserver) {
      // Uses the stub's current CallOptions, so any deadline set through withDeadline applies to
      // this call.
      asyncUnaryCall(
          getChannel().newCall(getListProductByCategoryMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Method to list products by category group
     */
    public void listProductsByCategoryGroup(ListProductsByCategoryGroupRequest request,
        io.grpc.stub.StreamObserver<ListProductsByCategoryGroupResponse> responseObserver) {
      // Result or failure status is delivered only through responseObserver; nothing is returned
      // to the caller.
      asyncUnaryCall(
          getChannel().newCall(getListProductsByCategoryGroupMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Method to list products by product group
     */
    public void listProductByGroup(ListProductByGroupRequest request,
        io.grpc.stub.StreamObserver<ListProductByGroupResponse> responseObserver) {
      // Last async method; like the others it makes exactly one unary request.
      asyncUnaryCall(
          getChannel().newCall(getListProductByGroupMethod(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * A stub to allow clients to do synchronous rpc calls to service Product
   */
  public static final class ProductBlockingStub extends io.grpc.stub.AbstractBlockingStub<ProductBlockingStub> {

    /**
     * Private; instances come from newBlockingStub or build.
     */
    private ProductBlockingStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Lets AbstractStub create option-modified copies of the blocking stub.
     */
    @Override
    protected ProductBlockingStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new ProductBlockingStub(channel, callOptions);
    }

    public Response checkPrice(CheckPriceReq request) {
      // Blocks the current thread until the server replies. A non-OK status is thrown as a
      // StatusRuntimeException instead of being returned.
      return blockingUnaryCall(
          getChannel(), getCheckPriceMethod(), getCallOptions(), request);
    }

    public Response getPackagePostpaid(GetPackagePostpaidReq request) {
      // Same blocking flow as checkPrice, and it also returns the shared Response type.
      return blockingUnaryCall(
          getChannel(), getGetPackagePostpaidMethod(), getCallOptions(), request);
    }

    /**
     * Method to list products by category
     */
    public ListProductByCategoryResponse listProductByCategory(ListProductByCategoryRequest request) {
      // Waits for the single ListProductByCategoryResponse; a deadline in the call options bounds
      // the wait.
      return blockingUnaryCall(
          getChannel(), getListProductByCategoryMethod(), getCallOptions(), request);
    }

    /**
     * Method to list products by category group
     */
    public ListProductsByCategoryGroupResponse listProductsByCategoryGroup(ListProductsByCategoryGroupRequest request) {
      // Blocking call for the plural category-group method.
      return blockingUnaryCall(
          getChannel(), getListProductsByCategoryGroupMethod(), getCallOptions(), request);
    }

    /**
     * Method to list products by product group
     */
    public ListProductByGroupResponse listProductByGroup(ListProductByGroupRequest request) {
      // Blocking call for the product-group method.
      return blockingUnaryCall(
          getChannel(), getListProductByGroupMethod(), getCallOptions(), request);
    }
  }

  /**
   * A stub to allow clients to do ListenableFuture-style rpc calls to service Product
   */
  public static final class ProductFutureStub extends io.grpc.stub.AbstractFutureStub<ProductFutureStub> {
    /**
     * Private; instances come from newFutureStub or build.
     */
    private ProductFutureStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Lets AbstractStub create option-modified copies of the future stub.
     */
    @Override
    protected ProductFutureStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new ProductFutureStub(channel, callOptions);
    }

    public com.google.common.util.concurrent.ListenableFuture<Response> checkPrice(
        CheckPriceReq request) {
      // Starts the call and returns a future right away. The future succeeds with the response or
      // fails with the call's error status.
      return futureUnaryCall(
          getChannel().newCall(getCheckPriceMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<Response> getPackagePostpaid(
        GetPackagePostpaidReq request) {
      // Cancelling the returned future also cancels the underlying call.
      return futureUnaryCall(
          getChannel().newCall(getGetPackagePostpaidMethod(), getCallOptions()), request);
    }

    /**
     * Method to list products by category
     */
    public com.google.common.util.concurrent.ListenableFuture<ListProductByCategoryResponse> listProductByCategory(
        ListProductByCategoryRequest request) {
      // Future-style form of listProductByCategory, using the stub's current call options.
      return futureUnaryCall(
          getChannel().newCall(getListProductByCategoryMethod(), getCallOptions()), request);
    }

    /**
     * Method to list products by category group
     */
    public com.google.common.util.concurrent.ListenableFuture<ListProductsByCategoryGroupResponse> listProductsByCategoryGroup(
        ListProductsByCategoryGroupRequest request) {
      // Future-style form of listProductsByCategoryGroup.
      return futureUnaryCall(
          getChannel().newCall(getListProductsByCategoryGroupMethod(), getCallOptions()), request);
    }

    /**
     * Method to list products by product group
     */
    public com.google.common.util.concurrent.ListenableFuture<ListProductByGroupResponse> listProductByGroup(
        ListProductByGroupRequest request) {
      // Future-style form of listProductByGroup.
      return futureUnaryCall(
          getChannel().newCall(getListProductByGroupMethod(), getCallOptions()), request);
    }
  }

  /**
   * Dispatch ids 0 to 4, one per unary method. They must stay distinct and match both the ids
   * passed in bindService and the case labels in MethodHandlers.invoke.
   */
  private static final int METHODID_CHECK_PRICE = 0;
  private static final int METHODID_GET_PACKAGE_POSTPAID = 1;
  private static final int METHODID_LIST_PRODUCT_BY_CATEGORY = 2;
  private static final int METHODID_LIST_PRODUCTS_BY_CATEGORY_GROUP = 3;
  private static final int METHODID_LIST_PRODUCT_BY_GROUP = 4;

  /**
   * Implements all four server handler interfaces. Only the unary invoke dispatches to a handler,
   * because every method of this service is unary; one instance exists per bound method.
   */
  private static final class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    /**
     * The object whose bindService created this handler; requests for this method are forwarded to
     * its override.
     */
    private final ProductImplBase serviceImpl;
    /**
     * Set once at construction and selects the switch branch on every request.
     */
    private final int methodId;

    MethodHandlers(ProductImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        case METHODID_CHECK_PRICE:
          serviceImpl.checkPrice((CheckPriceReq) request,
              (io.grpc.stub.StreamObserver<Response>) responseObserver);
          break;
        case METHODID_GET_PACKAGE_POSTPAID:
          serviceImpl.getPackagePostpaid((GetPackagePostpaidReq) request,
              (io.grpc.stub.StreamObserver<Response>) responseObserver);
          break;
        case METHODID_LIST_PRODUCT_BY_CATEGORY:
          serviceImpl.listProductByCategory((ListProductByCategoryRequest) request,
              (io.grpc.stub.StreamObserver<ListProductByCategoryResponse>) responseObserver);
          break;
        case METHODID_LIST_PRODUCTS_BY_CATEGORY_GROUP:
          serviceImpl.listProductsByCategoryGroup((ListProductsByCategoryGroupRequest) request,
              (io.grpc.stub.StreamObserver<ListProductsByCategoryGroupResponse>) responseObserver);
          break;
        case METHODID_LIST_PRODUCT_BY_GROUP:
          serviceImpl.listProductByGroup((ListProductByGroupRequest) request,
              (io.grpc.stub.StreamObserver<ListProductByGroupResponse>) responseObserver);
          break;
        default:
          // Reached only if methodId is outside 0 to 4, which bindService never passes.
          throw new AssertionError();
      }
    }

    @Override
    @SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // No case labels exist, so any id lands on default: the streaming entry point is never
      // registered for this service's unary methods.
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

}
