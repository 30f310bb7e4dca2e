/*
 * Describes the single request-response call GetBillByInvoiceID of the service
 * androidBillService.BillApp and supplies the client and server glue around it. The method and
 * service descriptors are built lazily on first use and cached in volatile fields, and every stub
 * and the server binding read them through their getters. Clients pick an asynchronous, blocking
 * or future stub, each made from a Channel. Servers extend BillAppImplBase, override
 * getBillByInvoiceID and register the result of bindService, which routes each call through
 * MethodHandlers by method id.
 */
package io.grpc.bill;

/**
 * Client stubs and server base for the gRPC service androidBillService.BillApp.
 */
public final class BillAppGrpc {

    /**
     * No instances; everything is reached through static members.
     */
    private BillAppGrpc() {
    }

    public static final String SERVICE_NAME = "androidBillService.BillApp";

    /**
     * Filled once by the getter below; volatile so threads that read it without the lock see a
     * fully built descriptor.
     */
    private static volatile io.grpc.MethodDescriptor<io.grpc.bill.GetBillByInvoiceIDReq,
            io.grpc.bill.Response> getGetBillByInvoiceIDMethod;

    public static io.grpc.MethodDescriptor<io.grpc.bill.GetBillByInvoiceIDReq,
            io.grpc.bill.Response> getGetBillByInvoiceIDMethod() {
        io.grpc.MethodDescriptor<io.grpc.bill.GetBillByInvoiceIDReq, io.grpc.bill.Response> getGetBillByInvoiceIDMethod;
        // Reads the field into a local so the fast path needs one volatile read; the second check
        // under the lock keeps two threads from building two descriptors.
        if ((getGetBillByInvoiceIDMethod = BillAppGrpc.getGetBillByInvoiceIDMethod) == null) {
            synchronized (BillAppGrpc.class) {
                if ((getGetBillByInvoiceIDMethod = BillAppGrpc.getGetBillByInvoiceIDMethod) == null) {
                    // The full name joins service and method with a slash, giving
                    // androidBillService.BillApp/GetBillByInvoiceID, and each marshaller parses
                    // with the default instance of its message type.
                    BillAppGrpc.getGetBillByInvoiceIDMethod = getGetBillByInvoiceIDMethod = io.grpc.MethodDescriptor.<io.grpc.bill.GetBillByInvoiceIDReq, io.grpc.bill.Response>newBuilder()
                            .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                            .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                                    SERVICE_NAME, "GetBillByInvoiceID"))
                            .setSampledToLocalTracing(true)
                            .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                                    io.grpc.bill.GetBillByInvoiceIDReq.getDefaultInstance()))
                            .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                                    io.grpc.bill.Response.getDefaultInstance()))
                            .build();
                }
            }
        }
        return getGetBillByInvoiceIDMethod;
    }

    /**
     * Hands the library a factory that calls the private constructor; the same constructor is
     * reused by build whenever call options change.
     */
    public static BillAppStub newStub(
            io.grpc.Channel channel) {
        return BillAppStub.newStub(new io.grpc.stub.AbstractStub.StubFactory<BillAppStub>() {
            @java.lang.Override
            public BillAppStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
                return new BillAppStub(channel, callOptions);
            }
        }, channel);
    }

    public static BillAppBlockingStub newBlockingStub(
            io.grpc.Channel channel) {
        return BillAppBlockingStub.newStub(new io.grpc.stub.AbstractStub.StubFactory<BillAppBlockingStub>() {
            @java.lang.Override
            public BillAppBlockingStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
                return new BillAppBlockingStub(channel, callOptions);
            }
        }, channel);
    }

    public static BillAppFutureStub newFutureStub(
            io.grpc.Channel channel) {
        return BillAppFutureStub.newStub(new io.grpc.stub.AbstractStub.StubFactory<BillAppFutureStub>() {
            @java.lang.Override
            public BillAppFutureStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
                return new BillAppFutureStub(channel, callOptions);
            }
        }, channel);
    }

    /**
     * Cached service descriptor, built lazily under the same class lock as the method descriptor.
     */
    private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

    public static io.grpc.ServiceDescriptor getServiceDescriptor() {
        io.grpc.ServiceDescriptor result = serviceDescriptor;
        if (result == null) {
            synchronized (BillAppGrpc.class) {
                result = serviceDescriptor;
                if (result == null) {
                    // bindService builds its definition from this descriptor, so it lists the same
                    // one method that bindService registers a handler for.
                    serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
                            .addMethod(getGetBillByInvoiceIDMethod())
                            .build();
                }
            }
        }
        return result;
    }

    /**
     * Server side: subclasses override getBillByInvoiceID; if left as is, the method answers each
     * call with an UNIMPLEMENTED status.
     */
    public static abstract class BillAppImplBase implements io.grpc.BindableService {

        public void getBillByInvoiceID(io.grpc.bill.GetBillByInvoiceIDReq request,
                io.grpc.stub.StreamObserver<io.grpc.bill.Response> responseObserver) {
            io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetBillByInvoiceIDMethod(), responseObserver);
        }

        @java.lang.Override
        public final io.grpc.ServerServiceDefinition bindService() {
            // Pairs the method descriptor with a handler carrying METHODID_GET_BILL_BY_INVOICE_ID,
            // so an incoming call reaches getBillByInvoiceID on this object through
            // MethodHandlers.invoke; final, so subclasses cannot change the binding.
            return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
                    .addMethod(
                            getGetBillByInvoiceIDMethod(),
                            io.grpc.stub.ServerCalls.asyncUnaryCall(
                                    new MethodHandlers<
                                            io.grpc.bill.GetBillByInvoiceIDReq,
                                            io.grpc.bill.Response>(
                                            this, METHODID_GET_BILL_BY_INVOICE_ID)))
                    .build();
        }
    }

    public static final class BillAppStub extends io.grpc.stub.AbstractAsyncStub<BillAppStub> {
        private BillAppStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
            super(channel, callOptions);
        }

        /**
         * Called by the base class when options such as a deadline change, so each change yields a
         * new stub and this one keeps its options.
         */
        @java.lang.Override
        protected BillAppStub build(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
            return new BillAppStub(channel, callOptions);
        }

        /**
         * Starts the call and returns at once; the response or an error arrives later on
         * responseObserver.
         */
        public void getBillByInvoiceID(io.grpc.bill.GetBillByInvoiceIDReq request,
                io.grpc.stub.StreamObserver<io.grpc.bill.Response> responseObserver) {
            io.grpc.stub.ClientCalls.asyncUnaryCall(
                    getChannel().newCall(getGetBillByInvoiceIDMethod(), getCallOptions()), request, responseObserver);
        }
    }

    public static final class BillAppBlockingStub extends io.grpc.stub.AbstractBlockingStub<BillAppBlockingStub> {
        private BillAppBlockingStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
            super(channel, callOptions);
        }

        @java.lang.Override
        protected BillAppBlockingStub build(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
            return new BillAppBlockingStub(channel, callOptions);
        }

        /**
         * Waits for the single response; a failed call surfaces as an exception instead of a
         * return value.
         */
        public io.grpc.bill.Response getBillByInvoiceID(io.grpc.bill.GetBillByInvoiceIDReq request) {
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getGetBillByInvoiceIDMethod(), getCallOptions(), request);
        }
    }

    public static final class BillAppFutureStub extends io.grpc.stub.AbstractFutureStub<BillAppFutureStub> {
        private BillAppFutureStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
            super(channel, callOptions);
        }

        @java.lang.Override
        protected BillAppFutureStub build(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
            return new BillAppFutureStub(channel, callOptions);
        }

        public com.google.common.util.concurrent.ListenableFuture<io.grpc.bill.Response> getBillByInvoiceID(
                io.grpc.bill.GetBillByInvoiceIDReq request) {
            // Returns at once with a future that completes with the response or fails with the
            // call's error.
            return io.grpc.stub.ClientCalls.futureUnaryCall(
                    getChannel().newCall(getGetBillByInvoiceIDMethod(), getCallOptions()), request);
        }
    }

    /**
     * Routing index used in MethodHandlers; it must match the case in invoke, which throws
     * AssertionError for any other value.
     */
    private static final int METHODID_GET_BILL_BY_INVOICE_ID = 0;

    /**
     * Implements all four handler shapes so one class can serve any call type, though this service
     * only uses the request-response one.
     */
    private static final class MethodHandlers<Req, Resp> implements
            io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
            io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
            io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
            io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
        private final BillAppImplBase serviceImpl;
        private final int methodId;

        MethodHandlers(BillAppImplBase serviceImpl, int methodId) {
            this.serviceImpl = serviceImpl;
            this.methodId = methodId;
        }

        @java.lang.Override
        @java.lang.SuppressWarnings("unchecked")
        public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
            // The unchecked casts hold because bindService pairs this id only with the
            // GetBillByInvoiceID descriptor and its message types.
            switch (methodId) {
                case METHODID_GET_BILL_BY_INVOICE_ID:
                    serviceImpl.getBillByInvoiceID((io.grpc.bill.GetBillByInvoiceIDReq) request,
                            (io.grpc.stub.StreamObserver<io.grpc.bill.Response>) responseObserver);
                    break;
                default:
                    throw new AssertionError();
            }
        }

        @java.lang.Override
        @java.lang.SuppressWarnings("unchecked")
        public io.grpc.stub.StreamObserver<Req> invoke(
                io.grpc.stub.StreamObserver<Resp> responseObserver) {
            // The service has no streaming methods, so every id reaches the default and throws.
            switch (methodId) {
                default:
                    throw new AssertionError();
            }
        }
    }
}
