/*
 * Declares one unary RPC, ListTocpayment on the service "androidTocService.Toc", which takes a
 * ListTocpaymentReq and returns a Response. The method descriptor is built lazily once, with
 * protobuf-lite marshallers taken from each message's default instance, and then reused by the
 * service descriptor, the three client stubs and the server binding. On the client side, the
 * async, blocking and future stubs each start a call on a Channel with that descriptor. On the
 * server side, bindService routes incoming calls through MethodHandlers, which uses an integer
 * method id to pick the override on TocImplBase.
 */
package io.grpc.toc;

public final class TocGrpc {

    private TocGrpc() {
    }

    /**
     * Must match the service name used in the full method name below, since the server registers
     * the method under this service.
     */
    public static final String SERVICE_NAME = "androidTocService.Toc";

    // Static method descriptors that strictly reflect the proto.
    private static volatile io.grpc.MethodDescriptor<io.grpc.toc.ListTocpaymentReq,
            io.grpc.toc.Response> getListTocpaymentMethod;

    /**
     * Double-checked locking on the class. The local variable reads the volatile field once per
     * check and returns a fully built descriptor.
     */
    public static io.grpc.MethodDescriptor<io.grpc.toc.ListTocpaymentReq,
            io.grpc.toc.Response> getListTocpaymentMethod() {
        io.grpc.MethodDescriptor<io.grpc.toc.ListTocpaymentReq, io.grpc.toc.Response> getListTocpaymentMethod;
        if ((getListTocpaymentMethod = TocGrpc.getListTocpaymentMethod) == null) {
            synchronized (TocGrpc.class) {
                if ((getListTocpaymentMethod = TocGrpc.getListTocpaymentMethod) == null) {
                    // The full method name becomes "androidTocService.Toc/ListTocpayment", and
                    // both marshallers use protobuf-lite encoding to turn messages into bytes and
                    // back.
                    TocGrpc.getListTocpaymentMethod = getListTocpaymentMethod = io.grpc.MethodDescriptor.<io.grpc.toc.ListTocpaymentReq, io.grpc.toc.Response>newBuilder()
                            .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                            .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                                    "androidTocService.Toc", "ListTocpayment"))
                            .setSampledToLocalTracing(true)
                            .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                                    io.grpc.toc.ListTocpaymentReq.getDefaultInstance()))
                            .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                                    io.grpc.toc.Response.getDefaultInstance()))
                            .build();
                }
            }
        }
        return getListTocpaymentMethod;
    }

    /**
     * Creates a new async stub that supports all call types for the service
     */
    public static TocStub newStub(io.grpc.Channel channel) {
        // The factory lets the stub base class make new TocStub instances when call options
        // change, for example when a deadline is added.
        return TocStub.newStub(new io.grpc.stub.AbstractStub.StubFactory<TocStub>() {
            @java.lang.Override
            public TocStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
                return new TocStub(channel, callOptions);
            }
        }, channel);
    }

    /**
     * Creates a new blocking-style stub that supports unary and streaming output calls on the service
     */
    public static TocBlockingStub newBlockingStub(
            io.grpc.Channel channel) {
        return TocBlockingStub.newStub(new io.grpc.stub.AbstractStub.StubFactory<TocBlockingStub>() {
            @java.lang.Override
            public TocBlockingStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
                return new TocBlockingStub(channel, callOptions);
            }
        }, channel);
    }

    /**
     * Creates a new ListenableFuture-style stub that supports unary calls on the service
     */
    public static TocFutureStub newFutureStub(
            io.grpc.Channel channel) {
        return TocFutureStub.newStub(new io.grpc.stub.AbstractStub.StubFactory<TocFutureStub>() {
            @java.lang.Override
            public TocFutureStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
                return new TocFutureStub(channel, callOptions);
            }
        }, channel);
    }

    private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

    /**
     * Same lazy, lock-guarded initialization as the method descriptor, so one ServiceDescriptor is
     * shared by every caller.
     */
    public static io.grpc.ServiceDescriptor getServiceDescriptor() {
        io.grpc.ServiceDescriptor result = serviceDescriptor;
        if (result == null) {
            synchronized (TocGrpc.class) {
                result = serviceDescriptor;
                if (result == null) {
                    serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
                            .addMethod(getListTocpaymentMethod())
                            .build();
                }
            }
        }
        return result;
    }

    /**
     * Server implementations extend this class and override listTocpayment. If they don't, the
     * call ends with an UNIMPLEMENTED status for the client.
     */
    public static abstract class TocImplBase implements io.grpc.BindableService {

        public void listTocpayment(io.grpc.toc.ListTocpaymentReq request,
                                   io.grpc.stub.StreamObserver<io.grpc.toc.Response> responseObserver) {
            io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getListTocpaymentMethod(), responseObserver);
        }

        @java.lang.Override
        public final io.grpc.ServerServiceDefinition bindService() {
            // Pairs the method descriptor with a handler that carries METHODID_LIST_TOCPAYMENT, so
            // incoming calls reach listTocpayment on this instance.
            return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
                    .addMethod(
                            getListTocpaymentMethod(),
                            io.grpc.stub.ServerCalls.asyncUnaryCall(
                                    new MethodHandlers<
                                            io.grpc.toc.ListTocpaymentReq,
                                            io.grpc.toc.Response>(
                                            this, METHODID_LIST_TOCPAYMENT)))
                    .build();
        }
    }

    public static final class TocStub extends io.grpc.stub.AbstractAsyncStub<TocStub> {
        private TocStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
            super(channel, callOptions);
        }

        /**
         * The base class calls build whenever a with-style option method needs a copy of the stub
         * that has new call options.
         */
        @java.lang.Override
        protected TocStub build(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
            return new TocStub(channel, callOptions);
        }

        public void listTocpayment(io.grpc.toc.ListTocpaymentReq request,
                                   io.grpc.stub.StreamObserver<io.grpc.toc.Response> responseObserver) {
            // Returns immediately, and the reply or error arrives later through responseObserver.
            io.grpc.stub.ClientCalls.asyncUnaryCall(
                    getChannel().newCall(getListTocpaymentMethod(), getCallOptions()), request, responseObserver);
        }
    }

    public static final class TocBlockingStub extends io.grpc.stub.AbstractBlockingStub<TocBlockingStub> {
        private TocBlockingStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
            super(channel, callOptions);
        }

        @java.lang.Override
        protected TocBlockingStub build(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
            return new TocBlockingStub(channel, callOptions);
        }

        public io.grpc.toc.Response listTocpayment(io.grpc.toc.ListTocpaymentReq request) {
            // Blocks the calling thread until the server replies. A failed call is thrown as a
            // runtime exception instead of being returned.
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getListTocpaymentMethod(), getCallOptions(), request);
        }
    }

    public static final class TocFutureStub extends io.grpc.stub.AbstractFutureStub<TocFutureStub> {
        private TocFutureStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
            super(channel, callOptions);
        }

        @java.lang.Override
        protected TocFutureStub build(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
            return new TocFutureStub(channel, callOptions);
        }

        public com.google.common.util.concurrent.ListenableFuture<io.grpc.toc.Response> listTocpayment(
                io.grpc.toc.ListTocpaymentReq request) {
            // The returned future completes with the Response or fails with the call's error
            // status.
            return io.grpc.stub.ClientCalls.futureUnaryCall(
                    getChannel().newCall(getListTocpaymentMethod(), getCallOptions()), request);
        }
    }

    /**
     * Key that MethodHandlers uses to choose the method, and it must match the case in its switch.
     */
    private static final int METHODID_LIST_TOCPAYMENT = 0;

    /**
     * Implements all four gRPC handler shapes, but only the unary invoke has a reachable case, so
     * the streaming path below always throws.
     */
    private static final class MethodHandlers<Req, Resp> implements
            io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
            io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
            io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
            io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
        private final TocImplBase serviceImpl;
        private final int methodId;

        MethodHandlers(TocImplBase serviceImpl, int methodId) {
            this.serviceImpl = serviceImpl;
            this.methodId = methodId;
        }

        @java.lang.Override
        @java.lang.SuppressWarnings("unchecked")
        public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
            switch (methodId) {
                case METHODID_LIST_TOCPAYMENT:
                    serviceImpl.listTocpayment((io.grpc.toc.ListTocpaymentReq) request,
                            (io.grpc.stub.StreamObserver<io.grpc.toc.Response>) responseObserver);
                    break;
                default:
                    // Any id besides METHODID_LIST_TOCPAYMENT would mean the handler was wired up
                    // wrongly.
                    throw new AssertionError();
            }
        }

        @java.lang.Override
        @java.lang.SuppressWarnings("unchecked")
        public io.grpc.stub.StreamObserver<Req> invoke(
                io.grpc.stub.StreamObserver<Resp> responseObserver) {
            // This service has no streaming methods, so no method id is valid here.
            switch (methodId) {
                default:
                    throw new AssertionError();
            }
        }
    }

}
