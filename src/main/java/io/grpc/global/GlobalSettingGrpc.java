/*
 * Describes the two unary calls of the androidGlobalSettingService.GlobalSetting service,
 * GetSettingByName and GetSettingByType, which both answer with a Response. It wires those calls
 * to client stubs and to a server base. The method and service descriptors are each built lazily
 * once under the class lock, then shared by every stub and by bindService. A client creates an
 * async, blocking or future stub from a Channel, and each stub turns a call into a ClientCalls
 * helper over the matching descriptor. On the server, a subclass of GlobalSettingImplBase
 * overrides the handlers, and bindService routes each incoming call through MethodHandlers by a
 * numeric method ID.
 */
package io.grpc.global;

/**
 * Client stubs and server base for the gRPC service androidGlobalSettingService.GlobalSetting.
 */
public final class GlobalSettingGrpc {

    private GlobalSettingGrpc() {
    }

    /**
     * Prefix of every full method name, for example
     * "androidGlobalSettingService.GlobalSetting/GetSettingByName", and the name of the service
     * descriptor.
     */
    public static final String SERVICE_NAME = "androidGlobalSettingService.GlobalSetting";

    /**
     * Cached descriptor; volatile, so the getter's unlocked first read sees a fully built object.
     */
    private static volatile io.grpc.MethodDescriptor<io.grpc.global.GetSettingByNameReq,
            io.grpc.global.Response> getGetSettingByNameMethod;

    public static io.grpc.MethodDescriptor<io.grpc.global.GetSettingByNameReq,
            io.grpc.global.Response> getGetSettingByNameMethod() {
        io.grpc.MethodDescriptor<io.grpc.global.GetSettingByNameReq, io.grpc.global.Response> getGetSettingByNameMethod;
        // Double-checked locking: the local copy avoids a second volatile read on the fast path,
        // and the re-check under the lock stops two threads from storing different descriptors.
        if ((getGetSettingByNameMethod = GlobalSettingGrpc.getGetSettingByNameMethod) == null) {
            synchronized (GlobalSettingGrpc.class) {
                if ((getGetSettingByNameMethod = GlobalSettingGrpc.getGetSettingByNameMethod) == null) {
                    // UNARY means one request and one reply. The marshallers read and write
                    // messages through protobuf lite, using each type's default instance as the
                    // parse prototype.
                    GlobalSettingGrpc.getGetSettingByNameMethod = getGetSettingByNameMethod = io.grpc.MethodDescriptor.<io.grpc.global.GetSettingByNameReq, io.grpc.global.Response>newBuilder()
                            .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                            .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                                    SERVICE_NAME, "GetSettingByName"))
                            .setSampledToLocalTracing(true)
                            .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                                    io.grpc.global.GetSettingByNameReq.getDefaultInstance()))
                            .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                                    io.grpc.global.Response.getDefaultInstance()))
                            .build();
                }
            }
        }
        return getGetSettingByNameMethod;
    }

    private static volatile io.grpc.MethodDescriptor<io.grpc.global.GetSettingByTypeReq,
            io.grpc.global.Response> getGetSettingByTypeMethod;

    public static io.grpc.MethodDescriptor<io.grpc.global.GetSettingByTypeReq,
            io.grpc.global.Response> getGetSettingByTypeMethod() {
        io.grpc.MethodDescriptor<io.grpc.global.GetSettingByTypeReq, io.grpc.global.Response> getGetSettingByTypeMethod;
        // Same lazy, once-only pattern as the GetSettingByName descriptor, under the same class
        // lock.
        if ((getGetSettingByTypeMethod = GlobalSettingGrpc.getGetSettingByTypeMethod) == null) {
            synchronized (GlobalSettingGrpc.class) {
                if ((getGetSettingByTypeMethod = GlobalSettingGrpc.getGetSettingByTypeMethod) == null) {
                    GlobalSettingGrpc.getGetSettingByTypeMethod = getGetSettingByTypeMethod = io.grpc.MethodDescriptor.<io.grpc.global.GetSettingByTypeReq, io.grpc.global.Response>newBuilder()
                            .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                            .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                                    SERVICE_NAME, "GetSettingByType"))
                            .setSampledToLocalTracing(true)
                            .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                                    io.grpc.global.GetSettingByTypeReq.getDefaultInstance()))
                            .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                                    io.grpc.global.Response.getDefaultInstance()))
                            .build();
                }
            }
        }
        return getGetSettingByTypeMethod;
    }

    public static GlobalSettingStub newStub(
            io.grpc.Channel channel) {
        // The factory lets AbstractStub create the stub with default CallOptions.
        return GlobalSettingStub.newStub(new io.grpc.stub.AbstractStub.StubFactory<GlobalSettingStub>() {
            @java.lang.Override
            public GlobalSettingStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
                return new GlobalSettingStub(channel, callOptions);
            }
        }, channel);
    }

    public static GlobalSettingBlockingStub newBlockingStub(
            io.grpc.Channel channel) {
        // Same factory pattern as newStub, but every call made through this stub waits for the
        // reply.
        return GlobalSettingBlockingStub.newStub(new io.grpc.stub.AbstractStub.StubFactory<GlobalSettingBlockingStub>() {
            @java.lang.Override
            public GlobalSettingBlockingStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
                return new GlobalSettingBlockingStub(channel, callOptions);
            }
        }, channel);
    }

    public static GlobalSettingFutureStub newFutureStub(
            io.grpc.Channel channel) {
        return GlobalSettingFutureStub.newStub(new io.grpc.stub.AbstractStub.StubFactory<GlobalSettingFutureStub>() {
            @java.lang.Override
            public GlobalSettingFutureStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
                return new GlobalSettingFutureStub(channel, callOptions);
            }
        }, channel);
    }

    private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

    /**
     * Returns the one descriptor that lists both methods; bindService also reads it, so client and
     * server agree on the method set.
     */
    public static io.grpc.ServiceDescriptor getServiceDescriptor() {
        io.grpc.ServiceDescriptor result = serviceDescriptor;
        if (result == null) {
            synchronized (GlobalSettingGrpc.class) {
                result = serviceDescriptor;
                if (result == null) {
                    // Calls both method getters while this thread holds the class lock. They lock
                    // the same monitor, which Java lets the holding thread re-enter.
                    serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
                            .addMethod(getGetSettingByNameMethod())
                            .addMethod(getGetSettingByTypeMethod())
                            .build();
                }
            }
        }
        return result;
    }

    /**
     * Server base class. A subclass overrides the handlers it supports, and a handler left as is
     * replies with status UNIMPLEMENTED through asyncUnimplementedUnaryCall.
     */
    public static abstract class GlobalSettingImplBase implements io.grpc.BindableService {

        public void getSettingByName(io.grpc.global.GetSettingByNameReq request,
                io.grpc.stub.StreamObserver<io.grpc.global.Response> responseObserver) {
            io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetSettingByNameMethod(), responseObserver);
        }

        public void getSettingByType(io.grpc.global.GetSettingByTypeReq request,
                io.grpc.stub.StreamObserver<io.grpc.global.Response> responseObserver) {
            io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetSettingByTypeMethod(), responseObserver);
        }

        @java.lang.Override
        public final io.grpc.ServerServiceDefinition bindService() {
            // Final, so routing cannot be changed: each descriptor is paired with a MethodHandlers
            // that holds this service and its method ID, and asyncUnaryCall reads one request
            // before it calls invoke.
            return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
                    .addMethod(
                            getGetSettingByNameMethod(),
                            io.grpc.stub.ServerCalls.asyncUnaryCall(
                                    new MethodHandlers<
                                            io.grpc.global.GetSettingByNameReq,
                                            io.grpc.global.Response>(
                                            this, METHODID_GET_SETTING_BY_NAME)))
                    .addMethod(
                            getGetSettingByTypeMethod(),
                            io.grpc.stub.ServerCalls.asyncUnaryCall(
                                    new MethodHandlers<
                                            io.grpc.global.GetSettingByTypeReq,
                                            io.grpc.global.Response>(
                                            this, METHODID_GET_SETTING_BY_TYPE)))
                    .build();
        }
    }

    public static final class GlobalSettingStub extends io.grpc.stub.AbstractAsyncStub<GlobalSettingStub> {
        private GlobalSettingStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
            super(channel, callOptions);
        }

        /**
         * The stub base calls build whenever options such as a deadline change, getting a new stub
         * on the same channel.
         */
        @java.lang.Override
        protected GlobalSettingStub build(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
            return new GlobalSettingStub(channel, callOptions);
        }

        public void getSettingByName(io.grpc.global.GetSettingByNameReq request,
                io.grpc.stub.StreamObserver<io.grpc.global.Response> responseObserver) {
            // Returns at once; the Response or the error arrives later on responseObserver.
            io.grpc.stub.ClientCalls.asyncUnaryCall(
                    getChannel().newCall(getGetSettingByNameMethod(), getCallOptions()), request, responseObserver);
        }

        public void getSettingByType(io.grpc.global.GetSettingByTypeReq request,
                io.grpc.stub.StreamObserver<io.grpc.global.Response> responseObserver) {
            io.grpc.stub.ClientCalls.asyncUnaryCall(
                    getChannel().newCall(getGetSettingByTypeMethod(), getCallOptions()), request, responseObserver);
        }
    }

    public static final class GlobalSettingBlockingStub extends io.grpc.stub.AbstractBlockingStub<GlobalSettingBlockingStub> {
        private GlobalSettingBlockingStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
            super(channel, callOptions);
        }

        @java.lang.Override
        protected GlobalSettingBlockingStub build(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
            return new GlobalSettingBlockingStub(channel, callOptions);
        }

        public io.grpc.global.Response getSettingByName(io.grpc.global.GetSettingByNameReq request) {
            // Blocks the calling thread until the reply arrives; a failed call is thrown as
            // StatusRuntimeException.
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getGetSettingByNameMethod(), getCallOptions(), request);
        }

        public io.grpc.global.Response getSettingByType(io.grpc.global.GetSettingByTypeReq request) {
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getGetSettingByTypeMethod(), getCallOptions(), request);
        }
    }

    public static final class GlobalSettingFutureStub extends io.grpc.stub.AbstractFutureStub<GlobalSettingFutureStub> {
        private GlobalSettingFutureStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
            super(channel, callOptions);
        }

        @java.lang.Override
        protected GlobalSettingFutureStub build(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
            return new GlobalSettingFutureStub(channel, callOptions);
        }

        public com.google.common.util.concurrent.ListenableFuture<io.grpc.global.Response> getSettingByName(
                io.grpc.global.GetSettingByNameReq request) {
            // The call starts at once; the returned future completes with the Response or fails
            // with the call's status.
            return io.grpc.stub.ClientCalls.futureUnaryCall(
                    getChannel().newCall(getGetSettingByNameMethod(), getCallOptions()), request);
        }

        public com.google.common.util.concurrent.ListenableFuture<io.grpc.global.Response> getSettingByType(
                io.grpc.global.GetSettingByTypeReq request) {
            return io.grpc.stub.ClientCalls.futureUnaryCall(
                    getChannel().newCall(getGetSettingByTypeMethod(), getCallOptions()), request);
        }
    }

    /**
     * These IDs must match the cases in MethodHandlers.invoke and the pairs built in bindService,
     * with one ID for each descriptor.
     */
    private static final int METHODID_GET_SETTING_BY_NAME = 0;
    private static final int METHODID_GET_SETTING_BY_TYPE = 1;

    /**
     * One handler type covers all four call shapes, but only the unary invoke has cases, since
     * both methods are unary.
     */
    private static final class MethodHandlers<Req, Resp> implements
            io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
            io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
            io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
            io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
        private final GlobalSettingImplBase serviceImpl;
        private final int methodId;

        MethodHandlers(GlobalSettingImplBase serviceImpl, int methodId) {
            this.serviceImpl = serviceImpl;
            this.methodId = methodId;
        }

        @java.lang.Override
        @java.lang.SuppressWarnings("unchecked")
        public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
            // The unchecked casts hold because bindService pairs each ID with the descriptor of
            // the same request type.
            switch (methodId) {
                case METHODID_GET_SETTING_BY_NAME:
                    serviceImpl.getSettingByName((io.grpc.global.GetSettingByNameReq) request,
                            (io.grpc.stub.StreamObserver<io.grpc.global.Response>) responseObserver);
                    break;
                case METHODID_GET_SETTING_BY_TYPE:
                    serviceImpl.getSettingByType((io.grpc.global.GetSettingByTypeReq) request,
                            (io.grpc.stub.StreamObserver<io.grpc.global.Response>) responseObserver);
                    break;
                default:
                    // Reached only for an ID other than 0 or 1, and bindService passes neither
                    // other value.
                    throw new AssertionError();
            }
        }

        @java.lang.Override
        @java.lang.SuppressWarnings("unchecked")
        public io.grpc.stub.StreamObserver<Req> invoke(
                io.grpc.stub.StreamObserver<Resp> responseObserver) {
            // Both methods are unary, so this streaming entry point has no case and any call to it
            // fails.
            switch (methodId) {
                default:
                    throw new AssertionError();
            }
        }
    }
}
