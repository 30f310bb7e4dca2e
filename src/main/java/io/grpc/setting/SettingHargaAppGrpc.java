/*
 * Binds the single unary call SetHarga to gRPC on both the client and the server side; the call
 * sends a SetHargaReq and gets one Response back. The method descriptor and the service descriptor
 * are each built lazily once, under the class lock, and then shared by every stub and by the
 * server binding. Sharing them keeps every party on the same full method name and the same
 * protobuf-lite marshallers. A client picks one of three stub kinds over a Channel: callback,
 * blocking or future. A server extends SettingHargaAppImplBase, overrides setHarga and registers
 * bindService's result, whose handler routes each call back to that override by a numeric method
 * id.
 */
package io.grpc.setting;

/**
 * Client stubs and server base for the gRPC service androidSettingHargaService.SettingHargaApp.
 */
public final class SettingHargaAppGrpc {

    /**
     * Private, so the class only holds static members and nested types and is never instantiated.
     */
    private SettingHargaAppGrpc() {
    }

    /**
     * Prefix of the full method name; client and server must use the same value for a call to find
     * its handler.
     */
    public static final String SERVICE_NAME = "androidSettingHargaService.SettingHargaApp";

    /**
     * Cache for the SetHarga descriptor; volatile, so a thread that reads a non-null value also
     * sees the fully built descriptor.
     */
    private static volatile io.grpc.MethodDescriptor<io.grpc.setting.SetHargaReq,
            io.grpc.setting.Response> getSetHargaMethod;

    public static io.grpc.MethodDescriptor<io.grpc.setting.SetHargaReq,
            io.grpc.setting.Response> getSetHargaMethod() {
        // The volatile field is read into a local so the fast path does one volatile read and
        // returns that same reference.
        io.grpc.MethodDescriptor<io.grpc.setting.SetHargaReq, io.grpc.setting.Response> getSetHargaMethod;
        if ((getSetHargaMethod = SettingHargaAppGrpc.getSetHargaMethod) == null) {
            // Double-checked locking: the second read inside the lock stops two threads that both
            // saw null from each building a descriptor.
            synchronized (SettingHargaAppGrpc.class) {
                if ((getSetHargaMethod = SettingHargaAppGrpc.getSetHargaMethod) == null) {
                    // The full name becomes "androidSettingHargaService.SettingHargaApp/SetHarga";
                    // the marshallers encode and decode messages using the default instances as
                    // prototypes.
                    SettingHargaAppGrpc.getSetHargaMethod = getSetHargaMethod = io.grpc.MethodDescriptor.<io.grpc.setting.SetHargaReq, io.grpc.setting.Response>newBuilder()
                            .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                            .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                                    SERVICE_NAME, "SetHarga"))
                            .setSampledToLocalTracing(true)
                            .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                                    io.grpc.setting.SetHargaReq.getDefaultInstance()))
                            .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                                    io.grpc.setting.Response.getDefaultInstance()))
                            .build();
                }
            }
        }
        return getSetHargaMethod;
    }

    /**
     * Callback stub: setHarga returns at once and the answer arrives later on the StreamObserver.
     */
    public static SettingHargaAppStub newStub(
            io.grpc.Channel channel) {
        // The factory lets the stub base class create the instance itself, starting from default
        // CallOptions.
        return SettingHargaAppStub.newStub(new io.grpc.stub.AbstractStub.StubFactory<SettingHargaAppStub>() {
            @java.lang.Override
            public SettingHargaAppStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
                return new SettingHargaAppStub(channel, callOptions);
            }
        }, channel);
    }

    /**
     * Blocking stub: setHarga holds the calling thread until the response arrives or the call
     * fails.
     */
    public static SettingHargaAppBlockingStub newBlockingStub(
            io.grpc.Channel channel) {
        return SettingHargaAppBlockingStub.newStub(new io.grpc.stub.AbstractStub.StubFactory<SettingHargaAppBlockingStub>() {
            @java.lang.Override
            public SettingHargaAppBlockingStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
                return new SettingHargaAppBlockingStub(channel, callOptions);
            }
        }, channel);
    }

    /**
     * Future stub: setHarga returns a ListenableFuture that completes with the response or with
     * the failure.
     */
    public static SettingHargaAppFutureStub newFutureStub(
            io.grpc.Channel channel) {
        return SettingHargaAppFutureStub.newStub(new io.grpc.stub.AbstractStub.StubFactory<SettingHargaAppFutureStub>() {
            @java.lang.Override
            public SettingHargaAppFutureStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
                return new SettingHargaAppFutureStub(channel, callOptions);
            }
        }, channel);
    }

    /**
     * Cached descriptor for the whole service, built on first use.
     */
    private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

    /**
     * Same double-checked pattern as getSetHargaMethod; it lists the very descriptor object that
     * method caches, so bindService's entry matches it.
     */
    public static io.grpc.ServiceDescriptor getServiceDescriptor() {
        io.grpc.ServiceDescriptor result = serviceDescriptor;
        if (result == null) {
            synchronized (SettingHargaAppGrpc.class) {
                result = serviceDescriptor;
                if (result == null) {
                    serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
                            .addMethod(getSetHargaMethod())
                            .build();
                }
            }
        }
        return result;
    }

    /**
     * Server base: subclass it and override setHarga; if the method is left alone, it answers with
     * an UNIMPLEMENTED status.
     */
    public static abstract class SettingHargaAppImplBase implements io.grpc.BindableService {

        public void setHarga(io.grpc.setting.SetHargaReq request,
                io.grpc.stub.StreamObserver<io.grpc.setting.Response> responseObserver) {
            // Reached only when a subclass does not override setHarga; the client then sees the
            // call fail with UNIMPLEMENTED.
            io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getSetHargaMethod(), responseObserver);
        }

        /**
         * Final, so every subclass registers the same table: the SetHarga descriptor mapped to a
         * MethodHandlers that calls back into this instance.
         */
        @java.lang.Override
        public final io.grpc.ServerServiceDefinition bindService() {
            return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
                    .addMethod(
                            getSetHargaMethod(),
                            io.grpc.stub.ServerCalls.asyncUnaryCall(
                                    new MethodHandlers<
                                            io.grpc.setting.SetHargaReq,
                                            io.grpc.setting.Response>(
                                            this, METHODID_SET_HARGA)))
                    .build();
        }
    }

    public static final class SettingHargaAppStub extends io.grpc.stub.AbstractAsyncStub<SettingHargaAppStub> {
        private SettingHargaAppStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
            super(channel, callOptions);
        }

        /**
         * Used by the stub base when call options such as a deadline change; each change yields a
         * new stub on the same channel.
         */
        @java.lang.Override
        protected SettingHargaAppStub build(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
            return new SettingHargaAppStub(channel, callOptions);
        }

        /**
         * Starts the call and returns at once; the observer then gets the single Response followed
         * by onCompleted, or gets onError.
         */
        public void setHarga(io.grpc.setting.SetHargaReq request,
                io.grpc.stub.StreamObserver<io.grpc.setting.Response> responseObserver) {
            io.grpc.stub.ClientCalls.asyncUnaryCall(
                    getChannel().newCall(getSetHargaMethod(), getCallOptions()), request, responseObserver);
        }
    }

    public static final class SettingHargaAppBlockingStub extends io.grpc.stub.AbstractBlockingStub<SettingHargaAppBlockingStub> {
        private SettingHargaAppBlockingStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
            super(channel, callOptions);
        }

        @java.lang.Override
        protected SettingHargaAppBlockingStub build(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
            return new SettingHargaAppBlockingStub(channel, callOptions);
        }

        /**
         * A failed call shows up as an exception thrown here rather than as a returned value.
         */
        public io.grpc.setting.Response setHarga(io.grpc.setting.SetHargaReq request) {
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getSetHargaMethod(), getCallOptions(), request);
        }
    }

    public static final class SettingHargaAppFutureStub extends io.grpc.stub.AbstractFutureStub<SettingHargaAppFutureStub> {
        private SettingHargaAppFutureStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
            super(channel, callOptions);
        }

        @java.lang.Override
        protected SettingHargaAppFutureStub build(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
            return new SettingHargaAppFutureStub(channel, callOptions);
        }

        public com.google.common.util.concurrent.ListenableFuture<io.grpc.setting.Response> setHarga(
                io.grpc.setting.SetHargaReq request) {
            return io.grpc.stub.ClientCalls.futureUnaryCall(
                    getChannel().newCall(getSetHargaMethod(), getCallOptions()), request);
        }
    }

    /**
     * Id that bindService passes to MethodHandlers; invoke switches on it, so the two must match.
     */
    private static final int METHODID_SET_HARGA = 0;

    /**
     * Adapter that implements all four gRPC handler shapes so one class can serve any method; only
     * the unary shape is used here.
     */
    private static final class MethodHandlers<Req, Resp> implements
            io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
            io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
            io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
            io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
        private final SettingHargaAppImplBase serviceImpl;
        private final int methodId;

        MethodHandlers(SettingHargaAppImplBase serviceImpl, int methodId) {
            this.serviceImpl = serviceImpl;
            this.methodId = methodId;
        }

        @java.lang.Override
        @java.lang.SuppressWarnings("unchecked")
        public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
            // The unchecked casts hold because bindService pairs this id only with the
            // SetHargaReq/Response descriptor.
            switch (methodId) {
                case METHODID_SET_HARGA:
                    serviceImpl.setHarga((io.grpc.setting.SetHargaReq) request,
                            (io.grpc.stub.StreamObserver<io.grpc.setting.Response>) responseObserver);
                    break;
                default:
                    // Any other id means a handler was built with an id that bindService never
                    // uses.
                    throw new AssertionError();
            }
        }

        @java.lang.Override
        @java.lang.SuppressWarnings("unchecked")
        public io.grpc.stub.StreamObserver<Req> invoke(
                io.grpc.stub.StreamObserver<Resp> responseObserver) {
            // There are no streaming methods, so every id lands in default and throws.
            switch (methodId) {
                default:
                    throw new AssertionError();
            }
        }
    }
}
