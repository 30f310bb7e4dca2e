/*
 * Client and server wiring for a gRPC service with two unary calls, each taking its own request
 * message and answering with Response. The method descriptors and the service descriptor are built
 * lazily, once, and then shared. The three client stub kinds fetch those descriptors on every call
 * and hand them to the channel. On the server side, a subclass of TransferSaldoImplBase is bound
 * by pairing each descriptor with a MethodHandlers object that dispatches on a numeric method id.
 * Messages are marshalled by the protobuf lite marshaller, seeded with each type's default
 * instance.
 */
package io.grpc.transfer.balance;

public final class TransferSaldoGrpc {

    private TransferSaldoGrpc() {}

    /**
     * Must equal the service part of each descriptor's full method name, because
     * getServiceDescriptor registers both methods under this name and building it fails otherwise.
     */
    public static final String SERVICE_NAME = "AndroidService.TransferSaldo";

    // Static method descriptors that strictly reflect the proto.
    private static volatile io.grpc.MethodDescriptor<CheckNumberReq,
            Response> getCheckNumberMethod;

    public static io.grpc.MethodDescriptor<CheckNumberReq,
            Response> getCheckNumberMethod() {
        io.grpc.MethodDescriptor<CheckNumberReq, Response> getCheckNumberMethod;
        // Reads the volatile field once into a local and locks only when it is null, then checks
        // again under the lock. Concurrent first calls therefore build a single descriptor, and
        // later calls take no lock.
        if ((getCheckNumberMethod = TransferSaldoGrpc.getCheckNumberMethod) == null) {
            synchronized (TransferSaldoGrpc.class) {
                if ((getCheckNumberMethod = TransferSaldoGrpc.getCheckNumberMethod) == null) {
                    // The full name becomes "AndroidService.TransferSaldo/CheckNumber"; a server
                    // routes the call only if it registered a descriptor with that same name.
                    TransferSaldoGrpc.getCheckNumberMethod = getCheckNumberMethod =
                            io.grpc.MethodDescriptor.<CheckNumberReq, Response>newBuilder()
                                    .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                                    .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                                            "AndroidService.TransferSaldo", "CheckNumber"))
                                    .setSampledToLocalTracing(true)
                                    .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                                            CheckNumberReq.getDefaultInstance()))
                                    .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                                            Response.getDefaultInstance()))
                                    .build();
                }
            }
        }
        return getCheckNumberMethod;
    }

    private static volatile io.grpc.MethodDescriptor<CreateTransferReq,
            Response> getCreateTransferMethod;

    public static io.grpc.MethodDescriptor<CreateTransferReq,
            Response> getCreateTransferMethod() {
        io.grpc.MethodDescriptor<CreateTransferReq, Response> getCreateTransferMethod;
        if ((getCreateTransferMethod = TransferSaldoGrpc.getCreateTransferMethod) == null) {
            synchronized (TransferSaldoGrpc.class) {
                if ((getCreateTransferMethod = TransferSaldoGrpc.getCreateTransferMethod) == null) {
                    // Same lazy pattern as getCheckNumberMethod; only the request type and the
                    // method name differ.
                    TransferSaldoGrpc.getCreateTransferMethod = getCreateTransferMethod =
                            io.grpc.MethodDescriptor.<CreateTransferReq, Response>newBuilder()
                                    .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                                    .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                                            "AndroidService.TransferSaldo", "CreateTransfer"))
                                    .setSampledToLocalTracing(true)
                                    .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                                            CreateTransferReq.getDefaultInstance()))
                                    .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                                            Response.getDefaultInstance()))
                                    .build();
                }
            }
        }
        return getCreateTransferMethod;
    }

    /**
     * Creates a new async stub that supports all call types for the service
     */
    public static TransferSaldoStub newStub(io.grpc.Channel channel) {
        // The factory lets AbstractStub.newStub build the stub with default call options; the
        // stub's build override makes copies later when options change.
        return TransferSaldoStub.newStub(
                new io.grpc.stub.AbstractStub.StubFactory<TransferSaldoStub>() {
                    @Override
                    public TransferSaldoStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
                        return new TransferSaldoStub(channel, callOptions);
                    }
                }, channel);
    }

    /**
     * Creates a new blocking-style stub that supports all types of calls on the service
     */
    public static TransferSaldoBlockingStub newBlockingStub(
            io.grpc.Channel channel) {
        // Same construction as newStub, producing a stub whose calls wait for the server's answer.
        return TransferSaldoBlockingStub.newStub(
                new io.grpc.stub.AbstractStub.StubFactory<TransferSaldoBlockingStub>() {
                    @Override
                    public TransferSaldoBlockingStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
                        return new TransferSaldoBlockingStub(channel, callOptions);
                    }
                }, channel);
    }

    /**
     * Creates a new ListenableFuture-style stub that supports unary and streaming output calls on the service
     */
    public static TransferSaldoFutureStub newFutureStub(
            io.grpc.Channel channel) {
        return TransferSaldoFutureStub.newStub(
                new io.grpc.stub.AbstractStub.StubFactory<TransferSaldoFutureStub>() {
                    @Override
                    public TransferSaldoFutureStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
                        return new TransferSaldoFutureStub(channel, callOptions);
                    }
                }, channel);
    }

    /**
     * Server-side base class: subclasses override checkNumber and createTransfer, and any method
     * left as is answers with an UNIMPLEMENTED status.
     */
    public static abstract class TransferSaldoImplBase implements io.grpc.BindableService {

        public void checkNumber(CheckNumberReq request,
                                io.grpc.stub.StreamObserver<Response> responseObserver) {
            io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getCheckNumberMethod(), responseObserver);
        }

        public void createTransfer(CreateTransferReq request,
                                   io.grpc.stub.StreamObserver<Response> responseObserver) {
            io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getCreateTransferMethod(), responseObserver);
        }

        /**
         * Pairs each descriptor with a handler holding this service and a method id.
         * MethodHandlers.invoke switches on that id, so a mismatch here would route calls to the
         * wrong method.
         */
        @Override public final io.grpc.ServerServiceDefinition bindService() {
            return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
                    .addMethod(
                            getCheckNumberMethod(),
                            io.grpc.stub.ServerCalls.asyncUnaryCall(
                                    new MethodHandlers<
                                            CheckNumberReq,
                                            Response>(
                                            this, METHODID_CHECK_NUMBER)))
                    .addMethod(
                            getCreateTransferMethod(),
                            io.grpc.stub.ServerCalls.asyncUnaryCall(
                                    new MethodHandlers<
                                            CreateTransferReq,
                                            Response>(
                                            this, METHODID_CREATE_TRANSFER)))
                    .build();
        }
    }

    public static final class TransferSaldoStub extends io.grpc.stub.AbstractAsyncStub<TransferSaldoStub> {
        private TransferSaldoStub(
                io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
            super(channel, callOptions);
        }

        /**
         * AbstractStub calls build whenever a with... method, such as setting a deadline, needs a
         * copy of the stub with other call options.
         */
        @Override
        protected TransferSaldoStub build(
                io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
            return new TransferSaldoStub(channel, callOptions);
        }

        public void checkNumber(CheckNumberReq request,
                                io.grpc.stub.StreamObserver<Response> responseObserver) {
            // Starts the call and returns at once; the response or the error arrives later on
            // responseObserver.
            io.grpc.stub.ClientCalls.asyncUnaryCall(
                    getChannel().newCall(getCheckNumberMethod(), getCallOptions()), request, responseObserver);
        }

        public void createTransfer(CreateTransferReq request,
                                   io.grpc.stub.StreamObserver<Response> responseObserver) {
            io.grpc.stub.ClientCalls.asyncUnaryCall(
                    getChannel().newCall(getCreateTransferMethod(), getCallOptions()), request, responseObserver);
        }
    }

    public static final class TransferSaldoBlockingStub extends io.grpc.stub.AbstractBlockingStub<TransferSaldoBlockingStub> {
        private TransferSaldoBlockingStub(
                io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
            super(channel, callOptions);
        }

        @Override
        protected TransferSaldoBlockingStub build(
                io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
            return new TransferSaldoBlockingStub(channel, callOptions);
        }

        public Response checkNumber(CheckNumberReq request) {
            // Blocks the calling thread until the server answers; a failed call surfaces as a
            // StatusRuntimeException.
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getCheckNumberMethod(), getCallOptions(), request);
        }

        public Response createTransfer(CreateTransferReq request) {
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getCreateTransferMethod(), getCallOptions(), request);
        }
    }

    public static final class TransferSaldoFutureStub extends io.grpc.stub.AbstractFutureStub<TransferSaldoFutureStub> {
        private TransferSaldoFutureStub(
                io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
            super(channel, callOptions);
        }

        @Override
        protected TransferSaldoFutureStub build(
                io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
            return new TransferSaldoFutureStub(channel, callOptions);
        }

        public com.google.common.util.concurrent.ListenableFuture<Response> checkNumber(
                CheckNumberReq request) {
            // Returns a ListenableFuture that completes with the response or fails with the call's
            // status.
            return io.grpc.stub.ClientCalls.futureUnaryCall(
                    getChannel().newCall(getCheckNumberMethod(), getCallOptions()), request);
        }

        public com.google.common.util.concurrent.ListenableFuture<Response> createTransfer(
                CreateTransferReq request) {
            return io.grpc.stub.ClientCalls.futureUnaryCall(
                    getChannel().newCall(getCreateTransferMethod(), getCallOptions()), request);
        }
    }

    /**
     * These ids are the cases in MethodHandlers.invoke and are fixed at bind time.
     */
    private static final int METHODID_CHECK_NUMBER = 0;
    private static final int METHODID_CREATE_TRANSFER = 1;

    /**
     * Implements all four server call shapes, but only the unary invoke has cases, and bindService
     * registers it only through asyncUnaryCall.
     */
    private static final class MethodHandlers<Req, Resp> implements
            io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
            io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
            io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
            io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
        private final TransferSaldoImplBase serviceImpl;
        private final int methodId;

        MethodHandlers(TransferSaldoImplBase serviceImpl, int methodId) {
            this.serviceImpl = serviceImpl;
            this.methodId = methodId;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
            // The unchecked casts hold because bindService pairs each id with the descriptor whose
            // request type matches, for example id 0 with CheckNumberReq.
            switch (methodId) {
                case METHODID_CHECK_NUMBER:
                    serviceImpl.checkNumber((CheckNumberReq) request,
                            (io.grpc.stub.StreamObserver<Response>) responseObserver);
                    break;
                case METHODID_CREATE_TRANSFER:
                    serviceImpl.createTransfer((CreateTransferReq) request,
                            (io.grpc.stub.StreamObserver<Response>) responseObserver);
                    break;
                default:
                    // Reached only if the constructor was given an id not listed above.
                    throw new AssertionError();
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        public io.grpc.stub.StreamObserver<Req> invoke(
                io.grpc.stub.StreamObserver<Resp> responseObserver) {
            // With no streaming methods, this overload has no cases and every call throws.
            switch (methodId) {
                default:
                    throw new AssertionError();
            }
        }
    }

    private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

    /**
     * Built lazily with the same double-checked locking as the method descriptors; building it
     * also forces both method descriptors into existence.
     */
    public static io.grpc.ServiceDescriptor getServiceDescriptor() {
        io.grpc.ServiceDescriptor result = serviceDescriptor;
        if (result == null) {
            synchronized (TransferSaldoGrpc.class) {
                result = serviceDescriptor;
                if (result == null) {
                    serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
                            .addMethod(getCheckNumberMethod())
                            .addMethod(getCreateTransferMethod())
                            .build();
                }
            }
        }
        return result;
    }
}
