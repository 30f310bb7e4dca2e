/*
 * Binds the service androidMutasiSaldoService.MutasiSaldo to gRPC with two unary calls:
 * ListMutasi, which takes ListReq and returns Response, and ListMutasiChipsakti, which has its own
 * request and response types. Method descriptors are built lazily, each with protobuf-lite
 * marshallers made from the message default instances, and the service descriptor gathers both.
 * Clients call through one of three stub kinds built on a Channel: callback-based, blocking or
 * future-based. Servers subclass MutasiSaldoImplBase and override the two methods. bindService
 * then wires each descriptor to a MethodHandlers object whose integer id routes the decoded
 * request to the matching override.
 */
package io.grpc.mutation;

/**
 * Client stubs and server base for the gRPC service androidMutasiSaldoService.MutasiSaldo.
 */
public final class MutasiSaldoGrpc {

    /**
     * Private, because the class is used only through its static members.
     */
    private MutasiSaldoGrpc() {
    }

    /**
     * The fully qualified service name. Joined with a method name, it forms the path each call is
     * sent on.
     */
    public static final String SERVICE_NAME = "androidMutasiSaldoService.MutasiSaldo";

    /**
     * Cached descriptor. It is volatile so that the double-checked locking in the getter below
     * hands a fully built object to other threads.
     */
    private static volatile io.grpc.MethodDescriptor<io.grpc.mutation.ListReq,
            io.grpc.mutation.Response> getListMutasiMethod;

    public static io.grpc.MethodDescriptor<io.grpc.mutation.ListReq,
            io.grpc.mutation.Response> getListMutasiMethod() {
        // The field is read into a local once per check, so the usual path after the first call
        // costs a single volatile read.
        io.grpc.MethodDescriptor<io.grpc.mutation.ListReq, io.grpc.mutation.Response> getListMutasiMethod;
        if ((getListMutasiMethod = MutasiSaldoGrpc.getListMutasiMethod) == null) {
            synchronized (MutasiSaldoGrpc.class) {
                if ((getListMutasiMethod = MutasiSaldoGrpc.getListMutasiMethod) == null) {
                    // The second check, made under the lock, stops two threads from building two
                    // descriptors, and the result goes into both the field and the local. The full
                    // name becomes SERVICE_NAME plus "/ListMutasi". Each marshaller encodes with
                    // the message's writeTo and decodes with the parser of the given default
                    // instance.
                    MutasiSaldoGrpc.getListMutasiMethod = getListMutasiMethod = io.grpc.MethodDescriptor.<io.grpc.mutation.ListReq, io.grpc.mutation.Response>newBuilder()
                            .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                            .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                                    SERVICE_NAME, "ListMutasi"))
                            .setSampledToLocalTracing(true)
                            .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                                    io.grpc.mutation.ListReq.getDefaultInstance()))
                            .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                                    io.grpc.mutation.Response.getDefaultInstance()))
                            .build();
                }
            }
        }
        return getListMutasiMethod;
    }

    private static volatile io.grpc.MethodDescriptor<io.grpc.mutation.ListMutasiChipsaktiRequest,
            io.grpc.mutation.ListMutasiChipsaktiResponse> getListMutasiChipsaktiMethod;

    public static io.grpc.MethodDescriptor<io.grpc.mutation.ListMutasiChipsaktiRequest,
            io.grpc.mutation.ListMutasiChipsaktiResponse> getListMutasiChipsaktiMethod() {
        io.grpc.MethodDescriptor<io.grpc.mutation.ListMutasiChipsaktiRequest, io.grpc.mutation.ListMutasiChipsaktiResponse> getListMutasiChipsaktiMethod;
        if ((getListMutasiChipsaktiMethod = MutasiSaldoGrpc.getListMutasiChipsaktiMethod) == null) {
            synchronized (MutasiSaldoGrpc.class) {
                if ((getListMutasiChipsaktiMethod = MutasiSaldoGrpc.getListMutasiChipsaktiMethod) == null) {
                    // Same lazy pattern as getListMutasiMethod, giving the path SERVICE_NAME plus
                    // "/ListMutasiChipsakti".
                    MutasiSaldoGrpc.getListMutasiChipsaktiMethod = getListMutasiChipsaktiMethod = io.grpc.MethodDescriptor.<io.grpc.mutation.ListMutasiChipsaktiRequest, io.grpc.mutation.ListMutasiChipsaktiResponse>newBuilder()
                            .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                            .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                                    SERVICE_NAME, "ListMutasiChipsakti"))
                            .setSampledToLocalTracing(true)
                            .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                                    io.grpc.mutation.ListMutasiChipsaktiRequest.getDefaultInstance()))
                            .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                                    io.grpc.mutation.ListMutasiChipsaktiResponse.getDefaultInstance()))
                            .build();
                }
            }
        }
        return getListMutasiChipsaktiMethod;
    }

    public static MutasiSaldoStub newStub(
            io.grpc.Channel channel) {
        // The factory lets the gRPC stub base create the stub with default call options. The same
        // constructor is used again through build when options are changed.
        return MutasiSaldoStub.newStub(new io.grpc.stub.AbstractStub.StubFactory<MutasiSaldoStub>() {
            @java.lang.Override
            public MutasiSaldoStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
                return new MutasiSaldoStub(channel, callOptions);
            }
        }, channel);
    }

    public static MutasiSaldoBlockingStub newBlockingStub(
            io.grpc.Channel channel) {
        // Calls made through this stub block the calling thread until the response or an error
        // arrives.
        return MutasiSaldoBlockingStub.newStub(new io.grpc.stub.AbstractStub.StubFactory<MutasiSaldoBlockingStub>() {
            @java.lang.Override
            public MutasiSaldoBlockingStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
                return new MutasiSaldoBlockingStub(channel, callOptions);
            }
        }, channel);
    }

    public static MutasiSaldoFutureStub newFutureStub(
            io.grpc.Channel channel) {
        // Calls made through this stub return a ListenableFuture at once instead of blocking.
        return MutasiSaldoFutureStub.newStub(new io.grpc.stub.AbstractStub.StubFactory<MutasiSaldoFutureStub>() {
            @java.lang.Override
            public MutasiSaldoFutureStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
                return new MutasiSaldoFutureStub(channel, callOptions);
            }
        }, channel);
    }

    private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

    public static io.grpc.ServiceDescriptor getServiceDescriptor() {
        // Copied into a local so that the volatile field is read only once on the fast path.
        io.grpc.ServiceDescriptor result = serviceDescriptor;
        if (result == null) {
            synchronized (MutasiSaldoGrpc.class) {
                result = serviceDescriptor;
                if (result == null) {
                    // Both method getters are called here, so building the service descriptor also
                    // builds any method descriptor not yet created.
                    serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
                            .addMethod(getListMutasiMethod())
                            .addMethod(getListMutasiChipsaktiMethod())
                            .build();
                }
            }
        }
        return result;
    }

    /**
     * Server-side base class. Overriding a method supplies its behaviour, and a method left as it
     * is answers every call with an UNIMPLEMENTED status.
     */
    public static abstract class MutasiSaldoImplBase implements io.grpc.BindableService {

        public void listMutasi(io.grpc.mutation.ListReq request,
                io.grpc.stub.StreamObserver<io.grpc.mutation.Response> responseObserver) {
            // Default reply: an UNIMPLEMENTED status is sent to the client and the request is
            // ignored.
            io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getListMutasiMethod(), responseObserver);
        }

        public void listMutasiChipsakti(io.grpc.mutation.ListMutasiChipsaktiRequest request,
                io.grpc.stub.StreamObserver<io.grpc.mutation.ListMutasiChipsaktiResponse> responseObserver) {
            io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getListMutasiChipsaktiMethod(), responseObserver);
        }

        @java.lang.Override
        public final io.grpc.ServerServiceDefinition bindService() {
            // Built from getServiceDescriptor so that the registered methods match the descriptor.
            // It is final so subclasses cannot change the routing. Each handler carries the id
            // that invoke switches on.
            return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
                    .addMethod(
                            getListMutasiMethod(),
                            io.grpc.stub.ServerCalls.asyncUnaryCall(
                                    new MethodHandlers<
                                            io.grpc.mutation.ListReq,
                                            io.grpc.mutation.Response>(
                                            this, METHODID_LIST_MUTASI)))
                    .addMethod(
                            getListMutasiChipsaktiMethod(),
                            io.grpc.stub.ServerCalls.asyncUnaryCall(
                                    new MethodHandlers<
                                            io.grpc.mutation.ListMutasiChipsaktiRequest,
                                            io.grpc.mutation.ListMutasiChipsaktiResponse>(
                                            this, METHODID_LIST_MUTASI_CHIPSAKTI)))
                    .build();
        }
    }

    /**
     * Async stub: results arrive on the given StreamObserver, and each with-style option change
     * makes a new stub through build.
     */
    public static final class MutasiSaldoStub extends io.grpc.stub.AbstractAsyncStub<MutasiSaldoStub> {
        private MutasiSaldoStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
            super(channel, callOptions);
        }

        @java.lang.Override
        protected MutasiSaldoStub build(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
            return new MutasiSaldoStub(channel, callOptions);
        }

        public void listMutasi(io.grpc.mutation.ListReq request,
                io.grpc.stub.StreamObserver<io.grpc.mutation.Response> responseObserver) {
            // Starts a new call on the channel with this stub's options and returns at once. The
            // observer then gets onNext followed by onCompleted, or gets onError.
            io.grpc.stub.ClientCalls.asyncUnaryCall(
                    getChannel().newCall(getListMutasiMethod(), getCallOptions()), request, responseObserver);
        }

        public void listMutasiChipsakti(io.grpc.mutation.ListMutasiChipsaktiRequest request,
                io.grpc.stub.StreamObserver<io.grpc.mutation.ListMutasiChipsaktiResponse> responseObserver) {
            io.grpc.stub.ClientCalls.asyncUnaryCall(
                    getChannel().newCall(getListMutasiChipsaktiMethod(), getCallOptions()), request, responseObserver);
        }
    }

    /**
     * Blocking stub: a failed call comes back as a StatusRuntimeException thrown from the method.
     */
    public static final class MutasiSaldoBlockingStub extends io.grpc.stub.AbstractBlockingStub<MutasiSaldoBlockingStub> {
        private MutasiSaldoBlockingStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
            super(channel, callOptions);
        }

        @java.lang.Override
        protected MutasiSaldoBlockingStub build(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
            return new MutasiSaldoBlockingStub(channel, callOptions);
        }

        public io.grpc.mutation.Response listMutasi(io.grpc.mutation.ListReq request) {
            // Waits on the current thread for the single response message.
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getListMutasiMethod(), getCallOptions(), request);
        }

        public io.grpc.mutation.ListMutasiChipsaktiResponse listMutasiChipsakti(io.grpc.mutation.ListMutasiChipsaktiRequest request) {
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getListMutasiChipsaktiMethod(), getCallOptions(), request);
        }
    }

    /**
     * Future stub: each call returns at once with a ListenableFuture, which completes with the
     * response or fails with the call's status.
     */
    public static final class MutasiSaldoFutureStub extends io.grpc.stub.AbstractFutureStub<MutasiSaldoFutureStub> {
        private MutasiSaldoFutureStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
            super(channel, callOptions);
        }

        @java.lang.Override
        protected MutasiSaldoFutureStub build(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
            return new MutasiSaldoFutureStub(channel, callOptions);
        }

        public com.google.common.util.concurrent.ListenableFuture<io.grpc.mutation.Response> listMutasi(
                io.grpc.mutation.ListReq request) {
            return io.grpc.stub.ClientCalls.futureUnaryCall(
                    getChannel().newCall(getListMutasiMethod(), getCallOptions()), request);
        }

        public com.google.common.util.concurrent.ListenableFuture<io.grpc.mutation.ListMutasiChipsaktiResponse> listMutasiChipsakti(
                io.grpc.mutation.ListMutasiChipsaktiRequest request) {
            return io.grpc.stub.ClientCalls.futureUnaryCall(
                    getChannel().newCall(getListMutasiChipsaktiMethod(), getCallOptions()), request);
        }
    }

    /**
     * Ids that invoke switches on below. Each must stay unique and match the id given in
     * bindService, or invoke routes to the wrong method or throws AssertionError.
     */
    private static final int METHODID_LIST_MUTASI = 0;
    private static final int METHODID_LIST_MUTASI_CHIPSAKTI = 1;

    /**
     * Adapter that gRPC's server call helpers invoke, with one instance per registered method.
     */
    private static final class MethodHandlers<Req, Resp> implements
            io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
            io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
            io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
            io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
        private final MutasiSaldoImplBase serviceImpl;
        private final int methodId;

        MethodHandlers(MutasiSaldoImplBase serviceImpl, int methodId) {
            this.serviceImpl = serviceImpl;
            this.methodId = methodId;
        }

        @java.lang.Override
        @java.lang.SuppressWarnings("unchecked")
        public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
            // The unchecked casts hold because bindService pairs each id with the descriptor whose
            // request and response types match that method.
            switch (methodId) {
                case METHODID_LIST_MUTASI:
                    serviceImpl.listMutasi((io.grpc.mutation.ListReq) request,
                            (io.grpc.stub.StreamObserver<io.grpc.mutation.Response>) responseObserver);
                    break;
                case METHODID_LIST_MUTASI_CHIPSAKTI:
                    serviceImpl.listMutasiChipsakti((io.grpc.mutation.ListMutasiChipsaktiRequest) request,
                            (io.grpc.stub.StreamObserver<io.grpc.mutation.ListMutasiChipsaktiResponse>) responseObserver);
                    break;
                default:
                    // Reached only with an id that is not listed above.
                    throw new AssertionError();
            }
        }

        @java.lang.Override
        @java.lang.SuppressWarnings("unchecked")
        public io.grpc.stub.StreamObserver<Req> invoke(
                io.grpc.stub.StreamObserver<Resp> responseObserver) {
            // Always throws, because both service methods are unary and this streaming entry point
            // has no case.
            switch (methodId) {
                default:
                    throw new AssertionError();
            }
        }
    }
}
