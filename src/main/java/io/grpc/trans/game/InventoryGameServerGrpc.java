/*
 * Binds the single unary call ListGameServer to gRPC for clients and servers; the call sends a
 * ListGameServerReq and gets one Response back. One lazily built method descriptor, cached under
 * the class lock, is reused by the service descriptor, by all three client stubs and by the server
 * binding. Reusing it keeps every party on one full method name and one pair of protobuf-lite
 * marshallers. Callers build a callback, blocking or future stub over a Channel. Servers subclass
 * InventoryGameServerImplBase, override listGameServer and register bindService's output. A
 * MethodHandlers instance then forwards each incoming call to that override, chosen by a numeric
 * id.
 */
package io.grpc.trans.game;

/**
 * Client stubs and server base for the gRPC service androidInventoryGameServerService.InventoryGameServer.
 */
public final class InventoryGameServerGrpc {

    /**
     * Private: the class only groups static helpers and nested types.
     */
    private InventoryGameServerGrpc() {
    }

    /**
     * Both ends must use this exact value, since it forms the first part of the path a call is
     * routed by.
     */
    public static final String SERVICE_NAME = "androidInventoryGameServerService.InventoryGameServer";

    /**
     * Lazily set cache for the ListGameServer descriptor; volatile publication lets readers skip
     * the lock once it is set.
     */
    private static volatile io.grpc.MethodDescriptor<io.grpc.trans.game.ListGameServerReq,
            io.grpc.trans.game.Response> getListGameServerMethod;

    public static io.grpc.MethodDescriptor<io.grpc.trans.game.ListGameServerReq,
            io.grpc.trans.game.Response> getListGameServerMethod() {
        // Reading the field into a local means the fast path touches the volatile field once and
        // returns what it read.
        io.grpc.MethodDescriptor<io.grpc.trans.game.ListGameServerReq, io.grpc.trans.game.Response> getListGameServerMethod;
        if ((getListGameServerMethod = InventoryGameServerGrpc.getListGameServerMethod) == null) {
            // Checked again under the lock so that two threads that both saw null do not both
            // build a descriptor.
            synchronized (InventoryGameServerGrpc.class) {
                if ((getListGameServerMethod = InventoryGameServerGrpc.getListGameServerMethod) == null) {
                    // Produces the path
                    // "androidInventoryGameServerService.InventoryGameServer/ListGameServer"; the
                    // request and response default instances serve as marshaller prototypes.
                    InventoryGameServerGrpc.getListGameServerMethod = getListGameServerMethod = io.grpc.MethodDescriptor.<io.grpc.trans.game.ListGameServerReq, io.grpc.trans.game.Response>newBuilder()
                            .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                            .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                                    SERVICE_NAME, "ListGameServer"))
                            .setSampledToLocalTracing(true)
                            .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                                    io.grpc.trans.game.ListGameServerReq.getDefaultInstance()))
                            .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                                    io.grpc.trans.game.Response.getDefaultInstance()))
                            .build();
                }
            }
        }
        return getListGameServerMethod;
    }

    /**
     * Callback stub: listGameServer does not wait, and the result is delivered to the given
     * StreamObserver.
     */
    public static InventoryGameServerStub newStub(
            io.grpc.Channel channel) {
        // The factory lets the base class construct the stub with default CallOptions.
        return InventoryGameServerStub.newStub(new io.grpc.stub.AbstractStub.StubFactory<InventoryGameServerStub>() {
            @java.lang.Override
            public InventoryGameServerStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
                return new InventoryGameServerStub(channel, callOptions);
            }
        }, channel);
    }

    /**
     * Blocking stub: listGameServer waits on the calling thread until the response arrives or the
     * call fails.
     */
    public static InventoryGameServerBlockingStub newBlockingStub(
            io.grpc.Channel channel) {
        return InventoryGameServerBlockingStub.newStub(new io.grpc.stub.AbstractStub.StubFactory<InventoryGameServerBlockingStub>() {
            @java.lang.Override
            public InventoryGameServerBlockingStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
                return new InventoryGameServerBlockingStub(channel, callOptions);
            }
        }, channel);
    }

    /**
     * Future stub: listGameServer returns a ListenableFuture that settles with the response or the
     * error.
     */
    public static InventoryGameServerFutureStub newFutureStub(
            io.grpc.Channel channel) {
        return InventoryGameServerFutureStub.newStub(new io.grpc.stub.AbstractStub.StubFactory<InventoryGameServerFutureStub>() {
            @java.lang.Override
            public InventoryGameServerFutureStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
                return new InventoryGameServerFutureStub(channel, callOptions);
            }
        }, channel);
    }

    /**
     * Whole-service descriptor, built on first request and then shared.
     */
    private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

    /**
     * Same double-checked scheme as getListGameServerMethod, and it embeds that cached descriptor,
     * so bindService's entry matches the service.
     */
    public static io.grpc.ServiceDescriptor getServiceDescriptor() {
        io.grpc.ServiceDescriptor result = serviceDescriptor;
        if (result == null) {
            synchronized (InventoryGameServerGrpc.class) {
                result = serviceDescriptor;
                if (result == null) {
                    serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
                            .addMethod(getListGameServerMethod())
                            .build();
                }
            }
        }
        return result;
    }

    /**
     * Server side: extend this class and override listGameServer; a method that is not overridden
     * fails with UNIMPLEMENTED.
     */
    public static abstract class InventoryGameServerImplBase implements io.grpc.BindableService {

        public void listGameServer(io.grpc.trans.game.ListGameServerReq request,
                io.grpc.stub.StreamObserver<io.grpc.trans.game.Response> responseObserver) {
            // Only runs without an override; the client then receives an UNIMPLEMENTED status
            // instead of a Response.
            io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getListGameServerMethod(), responseObserver);
        }

        /**
         * Final so that every subclass exposes the same routing: the ListGameServer descriptor
         * mapped to a handler that calls back into this object.
         */
        @java.lang.Override
        public final io.grpc.ServerServiceDefinition bindService() {
            return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
                    .addMethod(
                            getListGameServerMethod(),
                            io.grpc.stub.ServerCalls.asyncUnaryCall(
                                    new MethodHandlers<
                                            io.grpc.trans.game.ListGameServerReq,
                                            io.grpc.trans.game.Response>(
                                            this, METHODID_LIST_GAME_SERVER)))
                    .build();
        }
    }

    public static final class InventoryGameServerStub extends io.grpc.stub.AbstractAsyncStub<InventoryGameServerStub> {
        private InventoryGameServerStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
            super(channel, callOptions);
        }

        /**
         * Used by the stub base each time call options such as a deadline change; the new stub
         * keeps the same channel.
         */
        @java.lang.Override
        protected InventoryGameServerStub build(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
            return new InventoryGameServerStub(channel, callOptions);
        }

        /**
         * Returns immediately; the observer later gets one Response then onCompleted, or onError
         * if the call fails.
         */
        public void listGameServer(io.grpc.trans.game.ListGameServerReq request,
                io.grpc.stub.StreamObserver<io.grpc.trans.game.Response> responseObserver) {
            io.grpc.stub.ClientCalls.asyncUnaryCall(
                    getChannel().newCall(getListGameServerMethod(), getCallOptions()), request, responseObserver);
        }
    }

    public static final class InventoryGameServerBlockingStub extends io.grpc.stub.AbstractBlockingStub<InventoryGameServerBlockingStub> {
        private InventoryGameServerBlockingStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
            super(channel, callOptions);
        }

        @java.lang.Override
        protected InventoryGameServerBlockingStub build(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
            return new InventoryGameServerBlockingStub(channel, callOptions);
        }

        /**
         * A failure is thrown from here as an exception, so no null or partial Response is
         * returned.
         */
        public io.grpc.trans.game.Response listGameServer(io.grpc.trans.game.ListGameServerReq request) {
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getListGameServerMethod(), getCallOptions(), request);
        }
    }

    public static final class InventoryGameServerFutureStub extends io.grpc.stub.AbstractFutureStub<InventoryGameServerFutureStub> {
        private InventoryGameServerFutureStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
            super(channel, callOptions);
        }

        /**
         * Lets the option-changing methods of the future stub return a future stub again.
         */
        @java.lang.Override
        protected InventoryGameServerFutureStub build(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
            return new InventoryGameServerFutureStub(channel, callOptions);
        }

        public com.google.common.util.concurrent.ListenableFuture<io.grpc.trans.game.Response> listGameServer(
                io.grpc.trans.game.ListGameServerReq request) {
            return io.grpc.stub.ClientCalls.futureUnaryCall(
                    getChannel().newCall(getListGameServerMethod(), getCallOptions()), request);
        }
    }

    /**
     * Route key shared by bindService and MethodHandlers.invoke; the two must use the same number.
     */
    private static final int METHODID_LIST_GAME_SERVER = 0;

    /**
     * One adapter implementing every gRPC handler shape so any method id can be plugged in; only
     * the unary form is used here.
     */
    private static final class MethodHandlers<Req, Resp> implements
            io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
            io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
            io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
            io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
        private final InventoryGameServerImplBase serviceImpl;
        private final int methodId;

        MethodHandlers(InventoryGameServerImplBase serviceImpl, int methodId) {
            this.serviceImpl = serviceImpl;
            this.methodId = methodId;
        }

        @java.lang.Override
        @java.lang.SuppressWarnings("unchecked")
        public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
            // The casts are unchecked but hold because bindService links this id only with the
            // ListGameServerReq/Response descriptor.
            switch (methodId) {
                case METHODID_LIST_GAME_SERVER:
                    serviceImpl.listGameServer((io.grpc.trans.game.ListGameServerReq) request,
                            (io.grpc.stub.StreamObserver<io.grpc.trans.game.Response>) responseObserver);
                    break;
                default:
                    // An unknown id means the handler was created with an id that bindService
                    // never assigns.
                    throw new AssertionError();
            }
        }

        @java.lang.Override
        @java.lang.SuppressWarnings("unchecked")
        public io.grpc.stub.StreamObserver<Req> invoke(
                io.grpc.stub.StreamObserver<Resp> responseObserver) {
            // The service has no streaming methods, so this form throws for every id.
            switch (methodId) {
                default:
                    throw new AssertionError();
            }
        }
    }
}
