/*
 * Describes a unary RPC service of ten calls, each with its own request message type and one
 * shared Response type, and supplies both the client stubs and the server-side base for it. Every
 * call's MethodDescriptor is built on first use and cached in a volatile static field under a lock
 * on the class, and getServiceDescriptor gathers all ten into one ServiceDescriptor. On the
 * server, bindService pairs each descriptor with a MethodHandlers object holding an integer id,
 * whose invoke method switches on that id to reach the overridable method. Clients choose a
 * callback, blocking or future stub, each opening calls on a Channel with the stub's CallOptions.
 */
package io.grpc.trans.receipt;

import static io.grpc.MethodDescriptor.generateFullMethodName;
import static io.grpc.stub.ClientCalls.asyncUnaryCall;
import static io.grpc.stub.ClientCalls.blockingUnaryCall;
import static io.grpc.stub.ClientCalls.futureUnaryCall;
import static io.grpc.stub.ServerCalls.asyncUnaryCall;
import static io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall;

/**
 * Holds only static members and nested types, so callers reach descriptors and stubs through the
 * class name; the class monitor is the lock guarding every lazily built descriptor below.
 */
public final class MemberSalesGrpc {

  /**
   * The private constructor keeps the class from being instantiated, since nothing here needs an
   * instance.
   */
  private MemberSalesGrpc() {}

  /**
   * Qualified service name used by getServiceDescriptor. Each descriptor spells the same literal
   * in its own generateFullMethodName call, and ServiceDescriptor's builder rejects a method whose
   * service part differs, so renaming the service means changing this constant and all ten
   * literals together.
   */
  public static final String SERVICE_NAME = "AndroidmemberSalesService.MemberSales";

  // Static method descriptors that strictly reflect the proto.
  private static volatile io.grpc.MethodDescriptor<ListpaymentReq,
      Response> getListpaymentMethod;

  /**
   * Returns the Listpayment descriptor, building it at most once. The volatile field makes a fully
   * built descriptor visible to every thread that later reads it. The unlocked null check lets
   * calls after the first skip the lock, and the second check under the lock stops two threads
   * that both saw null from each building their own instance.
   */
  public static io.grpc.MethodDescriptor<ListpaymentReq,
      Response> getListpaymentMethod() {
    // The local shadows the static field of the same name, so the field is always written through
    // the class name; holding the value in a local means the volatile field is read only once on
    // the fast path.
    io.grpc.MethodDescriptor<ListpaymentReq, Response> getListpaymentMethod;
    // Fast path: once the field is set, the method returns without taking the lock.
    if ((getListpaymentMethod = MemberSalesGrpc.getListpaymentMethod) == null) {
      // Every descriptor getter and getServiceDescriptor lock the same class monitor.
      // getServiceDescriptor calls these getters while already holding it, which works because
      // Java monitors are reentrant.
      synchronized (MemberSalesGrpc.class) {
        // Re-read under the lock, because another thread may have finished building while this one
        // waited.
        if ((getListpaymentMethod = MemberSalesGrpc.getListpaymentMethod) == null) {
          // Assigns field and local in one expression, so the returned value is the one just
          // published. The full name joins service and method with a slash, giving
          // AndroidmemberSalesService.MemberSales/Listpayment. The lite marshallers take the
          // default instances as prototypes for parsing incoming bytes, and tracing sampling is
          // switched on for this call.
          MemberSalesGrpc.getListpaymentMethod = getListpaymentMethod = 
              io.grpc.MethodDescriptor.<ListpaymentReq, Response>newBuilder()
                  .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                  .setFullMethodName(generateFullMethodName(
                      "AndroidmemberSalesService.MemberSales", "Listpayment"))
                  .setSampledToLocalTracing(true)
                  .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                      ListpaymentReq.getDefaultInstance()))
                  .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                      Response.getDefaultInstance()))
                  .build();
          }
        }
     }
     // Returns the local, which is non-null on both paths, instead of reading the volatile field a
     // second time.
     return getListpaymentMethod;
  }

  private static volatile io.grpc.MethodDescriptor<CreateCustomerReq,
      Response> getCreateCustomerMethod;

  /**
   * Same once-only build as the Listpayment getter, for CreateCustomer. The request marshaller is
   * tied to CreateCustomerReq, while the response side reuses the Response type shared by all ten
   * calls.
   */
  public static io.grpc.MethodDescriptor<CreateCustomerReq,
      Response> getCreateCustomerMethod() {
    io.grpc.MethodDescriptor<CreateCustomerReq, Response> getCreateCustomerMethod;
    if ((getCreateCustomerMethod = MemberSalesGrpc.getCreateCustomerMethod) == null) {
      synchronized (MemberSalesGrpc.class) {
        if ((getCreateCustomerMethod = MemberSalesGrpc.getCreateCustomerMethod) == null) {
          // The full name here is AndroidmemberSalesService.MemberSales/CreateCustomer, and the
          // method part must match the server's registered name exactly, case included.
          MemberSalesGrpc.getCreateCustomerMethod = getCreateCustomerMethod = 
              io.grpc.MethodDescriptor.<CreateCustomerReq, Response>newBuilder()
                  .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                  .setFullMethodName(generateFullMethodName(
                      "AndroidmemberSalesService.MemberSales", "CreateCustomer"))
                  .setSampledToLocalTracing(true)
                  .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                      CreateCustomerReq.getDefaultInstance()))
                  .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                      Response.getDefaultInstance()))
                  .build();
          }
        }
     }
     return getCreateCustomerMethod;
  }

  private static volatile io.grpc.MethodDescriptor<ListCustomerReq,
      Response> getListCustomerMethod;

  /**
   * Lazily builds the ListCustomer descriptor with the same double-checked locking. After the
   * first build the field is never reassigned, so every caller in the same class loader gets the
   * same instance.
   */
  public static io.grpc.MethodDescriptor<ListCustomerReq,
      Response> getListCustomerMethod() {
    io.grpc.MethodDescriptor<ListCustomerReq, Response> getListCustomerMethod;
    if ((getListCustomerMethod = MemberSalesGrpc.getListCustomerMethod) == null) {
      synchronized (MemberSalesGrpc.class) {
        if ((getListCustomerMethod = MemberSalesGrpc.getListCustomerMethod) == null) {
          // Yields AndroidmemberSalesService.MemberSales/ListCustomer. The UNARY type means
          // exactly one request and one response per call.
          MemberSalesGrpc.getListCustomerMethod = getListCustomerMethod = 
              io.grpc.MethodDescriptor.<ListCustomerReq, Response>newBuilder()
                  .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                  .setFullMethodName(generateFullMethodName(
                      "AndroidmemberSalesService.MemberSales", "ListCustomer"))
                  .setSampledToLocalTracing(true)
                  .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                      ListCustomerReq.getDefaultInstance()))
                  .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                      Response.getDefaultInstance()))
                  .build();
          }
        }
     }
     return getListCustomerMethod;
  }

  private static volatile io.grpc.MethodDescriptor<UpdateCustomerReq,
      Response> getUpdateCustomerMethod;

  /**
   * Builds and caches the UpdateCustomer descriptor. If the builder throws, the field stays null
   * and the next call retries from the start.
   */
  public static io.grpc.MethodDescriptor<UpdateCustomerReq,
      Response> getUpdateCustomerMethod() {
    io.grpc.MethodDescriptor<UpdateCustomerReq, Response> getUpdateCustomerMethod;
    if ((getUpdateCustomerMethod = MemberSalesGrpc.getUpdateCustomerMethod) == null) {
      synchronized (MemberSalesGrpc.class) {
        if ((getUpdateCustomerMethod = MemberSalesGrpc.getUpdateCustomerMethod) == null) {
          // The full name is AndroidmemberSalesService.MemberSales/UpdateCustomer. A client
          // calling a name the server has not registered gets an UNIMPLEMENTED status at run time,
          // not a compile error.
          MemberSalesGrpc.getUpdateCustomerMethod = getUpdateCustomerMethod = 
              io.grpc.MethodDescriptor.<UpdateCustomerReq, Response>newBuilder()
                  .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                  .setFullMethodName(generateFullMethodName(
                      "AndroidmemberSalesService.MemberSales", "UpdateCustomer"))
                  .setSampledToLocalTracing(true)
                  .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                      UpdateCustomerReq.getDefaultInstance()))
                  .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                      Response.getDefaultInstance()))
                  .build();
          }
        }
     }
     return getUpdateCustomerMethod;
  }

  private static volatile io.grpc.MethodDescriptor<DeleteCustomerReq,
      Response> getDeleteCustomerMethod;

  /**
   * Once-only DeleteCustomer descriptor. The stubs and bindService all fetch it through this
   * getter, so whichever of them runs first pays the build cost.
   */
  public static io.grpc.MethodDescriptor<DeleteCustomerReq,
      Response> getDeleteCustomerMethod() {
    io.grpc.MethodDescriptor<DeleteCustomerReq, Response> getDeleteCustomerMethod;
    if ((getDeleteCustomerMethod = MemberSalesGrpc.getDeleteCustomerMethod) == null) {
      synchronized (MemberSalesGrpc.class) {
        if ((getDeleteCustomerMethod = MemberSalesGrpc.getDeleteCustomerMethod) == null) {
          // Produces AndroidmemberSalesService.MemberSales/DeleteCustomer. A new response
          // marshaller is built here, but it parses the same Response type as the other calls.
          MemberSalesGrpc.getDeleteCustomerMethod = getDeleteCustomerMethod = 
              io.grpc.MethodDescriptor.<DeleteCustomerReq, Response>newBuilder()
                  .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                  .setFullMethodName(generateFullMethodName(
                      "AndroidmemberSalesService.MemberSales", "DeleteCustomer"))
                  .setSampledToLocalTracing(true)
                  .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                      DeleteCustomerReq.getDefaultInstance()))
                  .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                      Response.getDefaultInstance()))
                  .build();
          }
        }
     }
     return getDeleteCustomerMethod;
  }

  private static volatile io.grpc.MethodDescriptor<CreateCustomerProductReq,
      Response> getCreateCustomerProductMethod;

  /**
   * Once-only CreateCustomerProduct descriptor, following the same check, lock, recheck and build
   * sequence as the getters above.
   */
  public static io.grpc.MethodDescriptor<CreateCustomerProductReq,
      Response> getCreateCustomerProductMethod() {
    io.grpc.MethodDescriptor<CreateCustomerProductReq, Response> getCreateCustomerProductMethod;
    if ((getCreateCustomerProductMethod = MemberSalesGrpc.getCreateCustomerProductMethod) == null) {
      synchronized (MemberSalesGrpc.class) {
        if ((getCreateCustomerProductMethod = MemberSalesGrpc.getCreateCustomerProductMethod) == null) {
          // The full name is AndroidmemberSalesService.MemberSales/CreateCustomerProduct; its
          // request marshaller is built from CreateCustomerProductReq's default instance.
          MemberSalesGrpc.getCreateCustomerProductMethod = getCreateCustomerProductMethod = 
              io.grpc.MethodDescriptor.<CreateCustomerProductReq, Response>newBuilder()
                  .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                  .setFullMethodName(generateFullMethodName(
                      "AndroidmemberSalesService.MemberSales", "CreateCustomerProduct"))
                  .setSampledToLocalTracing(true)
                  .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                      CreateCustomerProductReq.getDefaultInstance()))
                  .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                      Response.getDefaultInstance()))
                  .build();
          }
        }
     }
     return getCreateCustomerProductMethod;
  }

  private static volatile io.grpc.MethodDescriptor<ListCustomerProductReq,
      Response> getListCustomerProductMethod;

  /**
   * Builds and caches the ListCustomerProduct descriptor. Its field is separate from the
   * ListCustomer one, so the two calls never share a descriptor even though both return Response.
   */
  public static io.grpc.MethodDescriptor<ListCustomerProductReq,
      Response> getListCustomerProductMethod() {
    io.grpc.MethodDescriptor<ListCustomerProductReq, Response> getListCustomerProductMethod;
    if ((getListCustomerProductMethod = MemberSalesGrpc.getListCustomerProductMethod) == null) {
      synchronized (MemberSalesGrpc.class) {
        if ((getListCustomerProductMethod = MemberSalesGrpc.getListCustomerProductMethod) == null) {
          // Gives AndroidmemberSalesService.MemberSales/ListCustomerProduct, with
          // ListCustomerProductReq as the request prototype.
          MemberSalesGrpc.getListCustomerProductMethod = getListCustomerProductMethod = 
              io.grpc.MethodDescriptor.<ListCustomerProductReq, Response>newBuilder()
                  .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                  .setFullMethodName(generateFullMethodName(
                      "AndroidmemberSalesService.MemberSales", "ListCustomerProduct"))
                  .setSampledToLocalTracing(true)
                  .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                      ListCustomerProductReq.getDefaultInstance()))
                  .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                      Response.getDefaultInstance()))
                  .build();
          }
        }
     }
     return getListCustomerProductMethod;
  }

  private static volatile io.grpc.MethodDescriptor<ListCustomerProductByZonidReq,
      Response> getListCustomerProductByZonidMethod;

  /**
   * Once-only ListCustomerProductByZonid descriptor, using the same double-checked pattern and the
   * shared class lock.
   */
  public static io.grpc.MethodDescriptor<ListCustomerProductByZonidReq,
      Response> getListCustomerProductByZonidMethod() {
    io.grpc.MethodDescriptor<ListCustomerProductByZonidReq, Response> getListCustomerProductByZonidMethod;
    if ((getListCustomerProductByZonidMethod = MemberSalesGrpc.getListCustomerProductByZonidMethod) == null) {
      synchronized (MemberSalesGrpc.class) {
        if ((getListCustomerProductByZonidMethod = MemberSalesGrpc.getListCustomerProductByZonidMethod) == null) {
          // The method part ListCustomerProductByZonid is copied as it stands into the full name,
          // so any spelling change must be made on the server side too.
          MemberSalesGrpc.getListCustomerProductByZonidMethod = getListCustomerProductByZonidMethod = 
              io.grpc.MethodDescriptor.<ListCustomerProductByZonidReq, Response>newBuilder()
                  .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                  .setFullMethodName(generateFullMethodName(
                      "AndroidmemberSalesService.MemberSales", "ListCustomerProductByZonid"))
                  .setSampledToLocalTracing(true)
                  .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                      ListCustomerProductByZonidReq.getDefaultInstance()))
                  .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                      Response.getDefaultInstance()))
                  .build();
          }
        }
     }
     return getListCustomerProductByZonidMethod;
  }

  private static volatile io.grpc.MethodDescriptor<DeleteCustomerProductReq,
      Response> getDeleteCustomerProductMethod;

  /**
   * Builds and caches the DeleteCustomerProduct descriptor the first time any stub, the service
   * descriptor or bindService asks for it.
   */
  public static io.grpc.MethodDescriptor<DeleteCustomerProductReq,
      Response> getDeleteCustomerProductMethod() {
    io.grpc.MethodDescriptor<DeleteCustomerProductReq, Response> getDeleteCustomerProductMethod;
    if ((getDeleteCustomerProductMethod = MemberSalesGrpc.getDeleteCustomerProductMethod) == null) {
      synchronized (MemberSalesGrpc.class) {
        if ((getDeleteCustomerProductMethod = MemberSalesGrpc.getDeleteCustomerProductMethod) == null) {
          // Gives AndroidmemberSalesService.MemberSales/DeleteCustomerProduct, with
          // DeleteCustomerProductReq as the request prototype.
          MemberSalesGrpc.getDeleteCustomerProductMethod = getDeleteCustomerProductMethod = 
              io.grpc.MethodDescriptor.<DeleteCustomerProductReq, Response>newBuilder()
                  .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                  .setFullMethodName(generateFullMethodName(
                      "AndroidmemberSalesService.MemberSales", "DeleteCustomerProduct"))
                  .setSampledToLocalTracing(true)
                  .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                      DeleteCustomerProductReq.getDefaultInstance()))
                  .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                      Response.getDefaultInstance()))
                  .build();
          }
        }
     }
     return getDeleteCustomerProductMethod;
  }

  private static volatile io.grpc.MethodDescriptor<DeleteCustomerProductByCustomerIDReq,
      Response> getDeleteCustomerProductByCustomerIDMethod;

  /**
   * Once-only DeleteCustomerProductByCustomerID descriptor, the last of the ten cached fields.
   */
  public static io.grpc.MethodDescriptor<DeleteCustomerProductByCustomerIDReq,
      Response> getDeleteCustomerProductByCustomerIDMethod() {
    io.grpc.MethodDescriptor<DeleteCustomerProductByCustomerIDReq, Response> getDeleteCustomerProductByCustomerIDMethod;
    if ((getDeleteCustomerProductByCustomerIDMethod = MemberSalesGrpc.getDeleteCustomerProductByCustomerIDMethod) == null) {
      synchronized (MemberSalesGrpc.class) {
        if ((getDeleteCustomerProductByCustomerIDMethod = MemberSalesGrpc.getDeleteCustomerProductByCustomerIDMethod) == null) {
          // The full name ends in DeleteCustomerProductByCustomerID, with the capital ID kept
          // exactly as written, since names match case-sensitively.
          MemberSalesGrpc.getDeleteCustomerProductByCustomerIDMethod = getDeleteCustomerProductByCustomerIDMethod = 
              io.grpc.MethodDescriptor.<DeleteCustomerProductByCustomerIDReq, Response>newBuilder()
                  .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                  .setFullMethodName(generateFullMethodName(
                      "AndroidmemberSalesService.MemberSales", "DeleteCustomerProductByCustomerID"))
                  .setSampledToLocalTracing(true)
                  .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                      DeleteCustomerProductByCustomerIDReq.getDefaultInstance()))
                  .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                      Response.getDefaultInstance()))
                  .build();
          }
        }
     }
     return getDeleteCustomerProductByCustomerIDMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static MemberSalesStub newStub(io.grpc.Channel channel) {
    // Wraps the private constructor in a StubFactory and hands it to AbstractStub.newStub, which
    // creates the stub on the given channel with default call options. Deadlines and other options
    // are added afterwards through the stub's with methods.
    return MemberSalesStub.newStub(new io.grpc.stub.AbstractStub.StubFactory<MemberSalesStub>() {
      @java.lang.Override
      public MemberSalesStub newStub(io.grpc.Channel channel, io.grpc.CallOptions options) {
        // The factory is the only path outside the stub class itself to its private constructor.
        return new MemberSalesStub(channel, options);
      }
    }, channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static MemberSalesBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    // Same factory arrangement for the blocking stub. Each call on it holds the calling thread
    // until the response or an error arrives.
    return MemberSalesBlockingStub.newStub(new io.grpc.stub.AbstractStub.StubFactory<MemberSalesBlockingStub>() {
      @java.lang.Override
      public MemberSalesBlockingStub newStub(io.grpc.Channel channel, io.grpc.CallOptions options) {
        return new MemberSalesBlockingStub(channel, options);
      }
    }, channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static MemberSalesFutureStub newFutureStub(
      io.grpc.Channel channel) {
    // Same factory arrangement for the future stub, whose calls return a ListenableFuture instead
    // of blocking or taking an observer.
    return MemberSalesFutureStub.newStub(new io.grpc.stub.AbstractStub.StubFactory<MemberSalesFutureStub>() {
      @java.lang.Override
      public MemberSalesFutureStub newStub(io.grpc.Channel channel, io.grpc.CallOptions options) {
        return new MemberSalesFutureStub(channel, options);
      }
    }, channel);
  }

  /**
   * Cache for the service descriptor, filled once by getServiceDescriptor; it is volatile for the
   * same publication reason as the per-call descriptor fields.
   */
  private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  /**
   * Builds the service descriptor at most once, using the same double-checked pattern, and lists
   * all ten calls in it.
   */
  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    // One volatile read into a local. If it is non-null, the method returns without locking.
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      synchronized (MemberSalesGrpc.class) {
        // Re-read under the lock in case another thread built the descriptor while this one was
        // waiting.
        result = serviceDescriptor;
        if (result == null) {
          // The addMethod calls run while the class monitor is held, and each getter re-enters it.
          // ServiceDescriptor checks that every method belongs to SERVICE_NAME and that no name
          // repeats, so a new call needs its getter added here as well as a binding in
          // bindService.
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .addMethod(getListpaymentMethod())
              .addMethod(getCreateCustomerMethod())
              .addMethod(getListCustomerMethod())
              .addMethod(getUpdateCustomerMethod())
              .addMethod(getDeleteCustomerMethod())
              .addMethod(getCreateCustomerProductMethod())
              .addMethod(getListCustomerProductMethod())
              .addMethod(getListCustomerProductByZonidMethod())
              .addMethod(getDeleteCustomerProductMethod())
              .addMethod(getDeleteCustomerProductByCustomerIDMethod())
              .build();
        }
      }
    }
    // Returns the local, which holds either the cached or the freshly built descriptor.
    return result;
  }

  /**
   * Server base class: a service extends it and overrides the calls it supports. Any call left
   * alone answers with an UNIMPLEMENTED status, so a server can be bound before every method is
   * written.
   */
  public static abstract class MemberSalesImplBase implements io.grpc.BindableService {

    public void listpayment(ListpaymentReq request,
        io.grpc.stub.StreamObserver<Response> responseObserver) {
      // Completes the call with UNIMPLEMENTED through the observer instead of throwing. An
      // override replaces this entirely and must finish the observer itself, with onNext then
      // onCompleted, or with onError.
      asyncUnimplementedUnaryCall(getListpaymentMethod(), responseObserver);
    }

    public void createCustomer(CreateCustomerReq request,
        io.grpc.stub.StreamObserver<Response> responseObserver) {
      // Default CreateCustomer handler. It reports UNIMPLEMENTED for this method's descriptor and
      // leaves the request unread.
      asyncUnimplementedUnaryCall(getCreateCustomerMethod(), responseObserver);
    }

    public void listCustomer(ListCustomerReq request,
        io.grpc.stub.StreamObserver<Response> responseObserver) {
      asyncUnimplementedUnaryCall(getListCustomerMethod(), responseObserver);
    }

    public void updateCustomer(UpdateCustomerReq request,
        io.grpc.stub.StreamObserver<Response> responseObserver) {
      // Default UpdateCustomer handler. It rejects the call the same way until a subclass
      // overrides it.
      asyncUnimplementedUnaryCall(getUpdateCustomerMethod(), responseObserver);
    }

    public void deleteCustomer(DeleteCustomerReq request,
        io.grpc.stub.StreamObserver<Response> responseObserver) {
      asyncUnimplementedUnaryCall(getDeleteCustomerMethod(), responseObserver);
    }

    public void createCustomerProduct(CreateCustomerProductReq request,
        io.grpc.stub.StreamObserver<Response> responseObserver) {
      // Default CreateCustomerProduct handler, answering UNIMPLEMENTED through the given observer.
      asyncUnimplementedUnaryCall(getCreateCustomerProductMethod(), responseObserver);
    }

    public void listCustomerProduct(ListCustomerProductReq request,
        io.grpc.stub.StreamObserver<Response> responseObserver) {
      asyncUnimplementedUnaryCall(getListCustomerProductMethod(), responseObserver);
    }

    public void listCustomerProductByZonid(ListCustomerProductByZonidReq request,
        io.grpc.stub.StreamObserver<Response> responseObserver) {
      asyncUnimplementedUnaryCall(getListCustomerProductByZonidMethod(), responseObserver);
    }

    public void deleteCustomerProduct(DeleteCustomerProductReq request,
        io.grpc.stub.StreamObserver<Response> responseObserver) {
      asyncUnimplementedUnaryCall(getDeleteCustomerProductMethod(), responseObserver);
    }

    public void deleteCustomerProductByCustomerID(DeleteCustomerProductByCustomerIDReq request,
        io.grpc.stub.StreamObserver<Response> responseObserver) {
      // Default handler for the last of the ten calls, matching
      // METHODID_DELETE_CUSTOMER_PRODUCT_BY_CUSTOMER_ID in the dispatch switch.
      asyncUnimplementedUnaryCall(getDeleteCustomerProductByCustomerIDMethod(), responseObserver);
    }

    /**
     * Final, so subclasses cannot change the routing. Each addMethod pairs a descriptor with a
     * MethodHandlers carrying one id. For example, the Listpayment descriptor goes with id 0, and
     * invoke's case 0 calls listpayment, so an id paired with the wrong descriptor would send
     * requests to the wrong method and fail its cast.
     */
    @java.lang.Override public final io.grpc.ServerServiceDefinition bindService() {
      // The builder is seeded with the service descriptor and checks at build time that each of
      // its methods has exactly one handler, so a call listed there but missing here fails when
      // the server is set up.
      return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
          .addMethod(
            getListpaymentMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                ListpaymentReq,
                Response>(
                  this, METHODID_LISTPAYMENT)))
          .addMethod(
            getCreateCustomerMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                CreateCustomerReq,
                Response>(
                  this, METHODID_CREATE_CUSTOMER)))
          .addMethod(
            getListCustomerMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                ListCustomerReq,
                Response>(
                  this, METHODID_LIST_CUSTOMER)))
          .addMethod(
            getUpdateCustomerMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                UpdateCustomerReq,
                Response>(
                  this, METHODID_UPDATE_CUSTOMER)))
          .addMethod(
            getDeleteCustomerMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                DeleteCustomerReq,
                Response>(
                  this, METHODID_DELETE_CUSTOMER)))
          .addMethod(
            getCreateCustomerProductMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                CreateCustomerProductReq,
                Response>(
                  this, METHODID_CREATE_CUSTOMER_PRODUCT)))
          .addMethod(
            getListCustomerProductMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                ListCustomerProductReq,
                Response>(
                  this, METHODID_LIST_CUSTOMER_PRODUCT)))
          .addMethod(
            getListCustomerProductByZonidMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                ListCustomerProductByZonidReq,
                Response>(
                  this, METHODID_LIST_CUSTOMER_PRODUCT_BY_ZONID)))
          .addMethod(
            getDeleteCustomerProductMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                DeleteCustomerProductReq,
                Response>(
                  this, METHODID_DELETE_CUSTOMER_PRODUCT)))
          .addMethod(
            getDeleteCustomerProductByCustomerIDMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                DeleteCustomerProductByCustomerIDReq,
                Response>(
                  this, METHODID_DELETE_CUSTOMER_PRODUCT_BY_CUSTOMER_ID)))
          .build();
    }
  }

  /**
   * Callback stub: each method starts the call and returns at once, and the response or error
   * later reaches the supplied observer.
   */
  public static final class MemberSalesStub extends io.grpc.stub.AbstractAsyncStub<MemberSalesStub> {
    /**
     * Private, so instances come only from newStub or from build.
     */
    private MemberSalesStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * AbstractStub's with methods call this to make a copy with changed call options; the original
     * stub keeps its own options.
     */
    @java.lang.Override
    protected MemberSalesStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new MemberSalesStub(channel, callOptions);
    }

    public void listpayment(ListpaymentReq request,
        io.grpc.stub.StreamObserver<Response> responseObserver) {
      // Opens a fresh ClientCall on the channel for every invocation, with the stub's current
      // options, then sends the single request. Results, including failures, are delivered only
      // through responseObserver.
      asyncUnaryCall(
          getChannel().newCall(getListpaymentMethod(), getCallOptions()), request, responseObserver);
    }

    public void createCustomer(CreateCustomerReq request,
        io.grpc.stub.StreamObserver<Response> responseObserver) {
      // Same pattern for CreateCustomer: a new call per invocation, and the outcome arrives at the
      // observer.
      asyncUnaryCall(
          getChannel().newCall(getCreateCustomerMethod(), getCallOptions()), request, responseObserver);
    }

    public void listCustomer(ListCustomerReq request,
        io.grpc.stub.StreamObserver<Response> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(getListCustomerMethod(), getCallOptions()), request, responseObserver);
    }

    public void updateCustomer(UpdateCustomerReq request,
        io.grpc.stub.StreamObserver<Response> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(getUpdateCustomerMethod(), getCallOptions()), request, responseObserver);
    }

    public void deleteCustomer(DeleteCustomerReq request,
        io.grpc.stub.StreamObserver<Response> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(getDeleteCustomerMethod(), getCallOptions()), request, responseObserver);
    }

    public void createCustomerProduct(CreateCustomerProductReq request,
        io.grpc.stub.StreamObserver<Response> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(getCreateCustomerProductMethod(), getCallOptions()), request, responseObserver);
    }

    public void listCustomerProduct(ListCustomerProductReq request,
        io.grpc.stub.StreamObserver<Response> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(getListCustomerProductMethod(), getCallOptions()), request, responseObserver);
    }

    public void listCustomerProductByZonid(ListCustomerProductByZonidReq request,
        io.grpc.stub.StreamObserver<Response> responseObserver) {
      // Same pattern for ListCustomerProductByZonid, using that call's cached descriptor.
      asyncUnaryCall(
          getChannel().newCall(getListCustomerProductByZonidMethod(), getCallOptions()), request, responseObserver);
    }

    public void deleteCustomerProduct(DeleteCustomerProductReq request,
        io.grpc.stub.StreamObserver<Response> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(getDeleteCustomerProductMethod(), getCallOptions()), request, responseObserver);
    }

    public void deleteCustomerProductByCustomerID(DeleteCustomerProductByCustomerIDReq request,
        io.grpc.stub.StreamObserver<Response> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(getDeleteCustomerProductByCustomerIDMethod(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * Blocking stub: each method waits for the server's reply on the calling thread and returns the
   * Response directly.
   */
  public static final class MemberSalesBlockingStub extends io.grpc.stub.AbstractBlockingStub<MemberSalesBlockingStub> {
    private MemberSalesBlockingStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      // Passes channel and options to AbstractBlockingStub, which holds them for getChannel and
      // getCallOptions.
      super(channel, callOptions);
    }

    @java.lang.Override
    protected MemberSalesBlockingStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      // Used by the with methods to copy this stub with new call options.
      return new MemberSalesBlockingStub(channel, callOptions);
    }

    public Response listpayment(ListpaymentReq request) {
      // blockingUnaryCall returns the single response, or throws StatusRuntimeException when the
      // call ends with a non-OK status.
      return blockingUnaryCall(
          getChannel(), getListpaymentMethod(), getCallOptions(), request);
    }

    public Response createCustomer(CreateCustomerReq request) {
      return blockingUnaryCall(
          getChannel(), getCreateCustomerMethod(), getCallOptions(), request);
    }

    public Response listCustomer(ListCustomerReq request) {
      return blockingUnaryCall(
          getChannel(), getListCustomerMethod(), getCallOptions(), request);
    }

    public Response updateCustomer(UpdateCustomerReq request) {
      return blockingUnaryCall(
          getChannel(), getUpdateCustomerMethod(), getCallOptions(), request);
    }

    public Response deleteCustomer(DeleteCustomerReq request) {
      return blockingUnaryCall(
          getChannel(), getDeleteCustomerMethod(), getCallOptions(), request);
    }

    public Response createCustomerProduct(CreateCustomerProductReq request) {
      return blockingUnaryCall(
          getChannel(), getCreateCustomerProductMethod(), getCallOptions(), request);
    }

    public Response listCustomerProduct(ListCustomerProductReq request) {
      return blockingUnaryCall(
          getChannel(), getListCustomerProductMethod(), getCallOptions(), request);
    }

    public Response listCustomerProductByZonid(ListCustomerProductByZonidReq request) {
      return blockingUnaryCall(
          getChannel(), getListCustomerProductByZonidMethod(), getCallOptions(), request);
    }

    public Response deleteCustomerProduct(DeleteCustomerProductReq request) {
      return blockingUnaryCall(
          getChannel(), getDeleteCustomerProductMethod(), getCallOptions(), request);
    }

    public Response deleteCustomerProductByCustomerID(DeleteCustomerProductByCustomerIDReq request) {
      // Same blocking call for DeleteCustomerProductByCustomerID; failures surface as a thrown
      // exception rather than a returned value.
      return blockingUnaryCall(
          getChannel(), getDeleteCustomerProductByCustomerIDMethod(), getCallOptions(), request);
    }
  }

  /**
   * Future stub: each method returns a ListenableFuture that completes with the Response or fails
   * with the call's status.
   */
  public static final class MemberSalesFutureStub extends io.grpc.stub.AbstractFutureStub<MemberSalesFutureStub> {
    private MemberSalesFutureStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      // Stores channel and options in AbstractFutureStub for later calls.
      super(channel, callOptions);
    }

    @java.lang.Override
    protected MemberSalesFutureStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      // Called by the with methods to produce a copy with changed options.
      return new MemberSalesFutureStub(channel, callOptions);
    }

    public com.google.common.util.concurrent.ListenableFuture<Response> listpayment(
        ListpaymentReq request) {
      // futureUnaryCall sends the request on a new call and returns at once. Cancelling the
      // returned future also cancels the call.
      return futureUnaryCall(
          getChannel().newCall(getListpaymentMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<Response> createCustomer(
        CreateCustomerReq request) {
      return futureUnaryCall(
          getChannel().newCall(getCreateCustomerMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<Response> listCustomer(
        ListCustomerReq request) {
      return futureUnaryCall(
          getChannel().newCall(getListCustomerMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<Response> updateCustomer(
        UpdateCustomerReq request) {
      return futureUnaryCall(
          getChannel().newCall(getUpdateCustomerMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<Response> deleteCustomer(
        DeleteCustomerReq request) {
      return futureUnaryCall(
          getChannel().newCall(getDeleteCustomerMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<Response> createCustomerProduct(
        CreateCustomerProductReq request) {
      return futureUnaryCall(
          getChannel().newCall(getCreateCustomerProductMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<Response> listCustomerProduct(
        ListCustomerProductReq request) {
      return futureUnaryCall(
          getChannel().newCall(getListCustomerProductMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<Response> listCustomerProductByZonid(
        ListCustomerProductByZonidReq request) {
      return futureUnaryCall(
          getChannel().newCall(getListCustomerProductByZonidMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<Response> deleteCustomerProduct(
        DeleteCustomerProductReq request) {
      return futureUnaryCall(
          getChannel().newCall(getDeleteCustomerProductMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<Response> deleteCustomerProductByCustomerID(
        DeleteCustomerProductByCustomerIDReq request) {
      // Future-style call for DeleteCustomerProductByCustomerID, built on a fresh ClientCall as in
      // the other methods.
      return futureUnaryCall(
          getChannel().newCall(getDeleteCustomerProductByCustomerIDMethod(), getCallOptions()), request);
    }
  }

  /**
   * The ids run from 0 to 9, one per call. Each must stay unique and must match both the case in
   * MethodHandlers.invoke and the descriptor it is paired with in bindService.
   */
  private static final int METHODID_LISTPAYMENT = 0;
  private static final int METHODID_CREATE_CUSTOMER = 1;
  private static final int METHODID_LIST_CUSTOMER = 2;
  private static final int METHODID_UPDATE_CUSTOMER = 3;
  private static final int METHODID_DELETE_CUSTOMER = 4;
  private static final int METHODID_CREATE_CUSTOMER_PRODUCT = 5;
  private static final int METHODID_LIST_CUSTOMER_PRODUCT = 6;
  private static final int METHODID_LIST_CUSTOMER_PRODUCT_BY_ZONID = 7;
  private static final int METHODID_DELETE_CUSTOMER_PRODUCT = 8;
  private static final int METHODID_DELETE_CUSTOMER_PRODUCT_BY_CUSTOMER_ID = 9;

  /**
   * One handler class serves every call: it implements all four server call shapes, but
   * bindService registers it only through asyncUnaryCall, so only the unary invoke receives
   * requests.
   */
  private static final class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    /**
     * The service instance whose overridden methods receive requests. bindService passes this, so
     * every handler routes into the same object.
     */
    private final MemberSalesImplBase serviceImpl;
    /**
     * Selects the switch case in invoke; it is fixed when bindService creates the handler.
     */
    private final int methodId;

    /**
     * Package-private constructor; in the code shown, instances are created only inside
     * bindService.
     */
    MethodHandlers(MemberSalesImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // Dispatches on the id fixed at construction. An id outside 0 to 9 reaches the default
      // branch and throws AssertionError.
      switch (methodId) {
        case METHODID_LISTPAYMENT:
          // The casts hold because bindService pairs id 0 only with the Listpayment descriptor,
          // whose marshaller yields ListpaymentReq and expects Response back.
          serviceImpl.listpayment((ListpaymentReq) request,
              (io.grpc.stub.StreamObserver<Response>) responseObserver);
          break;
        case METHODID_CREATE_CUSTOMER:
          serviceImpl.createCustomer((CreateCustomerReq) request,
              (io.grpc.stub.StreamObserver<Response>) responseObserver);
          break;
        case METHODID_LIST_CUSTOMER:
          serviceImpl.listCustomer((ListCustomerReq) request,
              (io.grpc.stub.StreamObserver<Response>) responseObserver);
          break;
        case METHODID_UPDATE_CUSTOMER:
          serviceImpl.updateCustomer((UpdateCustomerReq) request,
              (io.grpc.stub.StreamObserver<Response>) responseObserver);
          break;
        case METHODID_DELETE_CUSTOMER:
          serviceImpl.deleteCustomer((DeleteCustomerReq) request,
              (io.grpc.stub.StreamObserver<Response>) responseObserver);
          break;
        case METHODID_CREATE_CUSTOMER_PRODUCT:
          serviceImpl.createCustomerProduct((CreateCustomerProductReq) request,
              (io.grpc.stub.StreamObserver<Response>) responseObserver);
          break;
        case METHODID_LIST_CUSTOMER_PRODUCT:
          serviceImpl.listCustomerProduct((ListCustomerProductReq) request,
              (io.grpc.stub.StreamObserver<Response>) responseObserver);
          break;
        case METHODID_LIST_CUSTOMER_PRODUCT_BY_ZONID:
          serviceImpl.listCustomerProductByZonid((ListCustomerProductByZonidReq) request,
              (io.grpc.stub.StreamObserver<Response>) responseObserver);
          break;
        case METHODID_DELETE_CUSTOMER_PRODUCT:
          serviceImpl.deleteCustomerProduct((DeleteCustomerProductReq) request,
              (io.grpc.stub.StreamObserver<Response>) responseObserver);
          break;
        case METHODID_DELETE_CUSTOMER_PRODUCT_BY_CUSTOMER_ID:
          serviceImpl.deleteCustomerProductByCustomerID((DeleteCustomerProductByCustomerIDReq) request,
              (io.grpc.stub.StreamObserver<Response>) responseObserver);
          break;
        default:
          // Reached only if a handler were built with an id that has no case.
          throw new AssertionError();
      }
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // Every id falls to the default branch and throws AssertionError, but bindService never
      // registers a streaming handler, so nothing in this class calls this method.
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

}
