/*
 * gRPC bindings for the unary ListGroupsByCategory call, which takes a GroupsByCategoryRequest and
 * yields a Response. A lazily built MethodDescriptor, carrying the full method name and protobuf
 * lite marshallers, is shared by the three client stub kinds and by the server side. Servers
 * extend InventoryGroupImplBase and override listGroupsByCategory, and bindService routes incoming
 * calls by method id through MethodHandlers to that override. Clients build an async, blocking or
 * future stub from a Channel, and each stub sends its calls over that channel with the stub's
 * CallOptions.
 */
package io.grpc.product.group;

/**
 * Client stubs and server base for the gRPC service androidInventoryGroupService.InventoryGroup.
 */
public final class InventoryGroupGrpc {

    private InventoryGroupGrpc() {
    }

    /**
     * Must match the service name the server registers, since it forms the first part of every
     * full method name.
     */
    public static final String SERVICE_NAME = "androidInventoryGroupService.InventoryGroup";

    /**
     * Volatile so that the descriptor built under the lock is fully visible to threads that read
     * it without locking.
     */
    private static volatile io.grpc.MethodDescriptor<io.grpc.product.group.GroupsByCategoryRequest,
            io.grpc.product.group.Response> getListGroupsByCategoryMethod;

    public static io.grpc.MethodDescriptor<io.grpc.product.group.GroupsByCategoryRequest,
            io.grpc.product.group.Response> getListGroupsByCategoryMethod() {
        io.grpc.MethodDescriptor<io.grpc.product.group.GroupsByCategoryRequest, io.grpc.product.group.Response> getListGroupsByCategoryMethod;
        // Reads the static into a local once, so the common path costs a single volatile read.
        if ((getListGroupsByCategoryMethod = InventoryGroupGrpc.getListGroupsByCategoryMethod) == null) {
            synchronized (InventoryGroupGrpc.class) {
                if ((getListGroupsByCategoryMethod = InventoryGroupGrpc.getListGroupsByCategoryMethod) == null) {
                    // The full name becomes SERVICE_NAME/ListGroupsByCategory; the marshallers
                    // take the default instances as type templates for encoding and parsing.
                    InventoryGroupGrpc.getListGroupsByCategoryMethod = getListGroupsByCategoryMethod = io.grpc.MethodDescriptor.<io.grpc.product.group.GroupsByCategoryRequest, io.grpc.product.group.Response>newBuilder()
                            .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                            .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                                    SERVICE_NAME, "ListGroupsByCategory"))
                            .setSampledToLocalTracing(true)
                            .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                                    io.grpc.product.group.GroupsByCategoryRequest.getDefaultInstance()))
                            .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                                    io.grpc.product.group.Response.getDefaultInstance()))
                            .build();
                }
            }
        }
        return getListGroupsByCategoryMethod;
    }

    public static InventoryGroupStub newStub(
            io.grpc.Channel channel) {
        // The factory lets AbstractStub create this stub type, and build later makes copies with
        // changed options.
        return InventoryGroupStub.newStub(new io.grpc.stub.AbstractStub.StubFactory<InventoryGroupStub>() {
            @java.lang.Override
            public InventoryGroupStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
                return new InventoryGroupStub(channel, callOptions);
            }
        }, channel);
    }

    public static InventoryGroupBlockingStub newBlockingStub(
            io.grpc.Channel channel) {
        // Calls on this stub wait for the reply on the calling thread.
        return InventoryGroupBlockingStub.newStub(new io.grpc.stub.AbstractStub.StubFactory<InventoryGroupBlockingStub>() {
            @java.lang.Override
            public InventoryGroupBlockingStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
                return new InventoryGroupBlockingStub(channel, callOptions);
            }
        }, channel);
    }

    public static InventoryGroupFutureStub newFutureStub(
            io.grpc.Channel channel) {
        // Calls on this stub return a ListenableFuture that completes with the reply or the call's
        // error.
        return InventoryGroupFutureStub.newStub(new io.grpc.stub.AbstractStub.StubFactory<InventoryGroupFutureStub>() {
            @java.lang.Override
            public InventoryGroupFutureStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
                return new InventoryGroupFutureStub(channel, callOptions);
            }
        }, channel);
    }

    /**
     * Built once, holding the single method, under the same class lock as the method descriptor.
     */
    private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

    public static io.grpc.ServiceDescriptor getServiceDescriptor() {
        io.grpc.ServiceDescriptor result = serviceDescriptor;
        if (result == null) {
            synchronized (InventoryGroupGrpc.class) {
                result = serviceDescriptor;
                if (result == null) {
                    // getListGroupsByCategoryMethod may take the same lock again here; Java locks
                    // are reentrant, so this does not deadlock.
                    serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
                            .addMethod(getListGroupsByCategoryMethod())
                            .build();
                }
            }
        }
        return result;
    }

    /**
     * Base for server implementations; a subclass that does not override listGroupsByCategory
     * answers every call with UNIMPLEMENTED.
     */
    public static abstract class InventoryGroupImplBase implements io.grpc.BindableService {

        public void listGroupsByCategory(io.grpc.product.group.GroupsByCategoryRequest request,
                io.grpc.stub.StreamObserver<io.grpc.product.group.Response> responseObserver) {
            // Sends an UNIMPLEMENTED status to the client instead of a response.
            io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getListGroupsByCategoryMethod(), responseObserver);
        }

        @java.lang.Override
        public final io.grpc.ServerServiceDefinition bindService() {
            // Final so every server exposes the same mapping: the one method, handled by
            // MethodHandlers with id 0, which calls back into this object.
            return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
                    .addMethod(
                            getListGroupsByCategoryMethod(),
                            io.grpc.stub.ServerCalls.asyncUnaryCall(
                                    new MethodHandlers<
                                            io.grpc.product.group.GroupsByCategoryRequest,
                                            io.grpc.product.group.Response>(
                                            this, METHODID_LIST_GROUPS_BY_CATEGORY)))
                    .build();
        }
    }

    public static final class InventoryGroupStub extends io.grpc.stub.AbstractAsyncStub<InventoryGroupStub> {
        private InventoryGroupStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
            super(channel, callOptions);
        }

        @java.lang.Override
        protected InventoryGroupStub build(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
            // Called by AbstractStub when options such as deadlines change, giving a new stub on
            // the same channel.
            return new InventoryGroupStub(channel, callOptions);
        }

        public void listGroupsByCategory(io.grpc.product.group.GroupsByCategoryRequest request,
                io.grpc.stub.StreamObserver<io.grpc.product.group.Response> responseObserver) {
            // Returns at once; the reply or the error arrives later through responseObserver.
            io.grpc.stub.ClientCalls.asyncUnaryCall(
                    getChannel().newCall(getListGroupsByCategoryMethod(), getCallOptions()), request, responseObserver);
        }
    }

    public static final class InventoryGroupBlockingStub extends io.grpc.stub.AbstractBlockingStub<InventoryGroupBlockingStub> {
        private InventoryGroupBlockingStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
            super(channel, callOptions);
        }

        @java.lang.Override
        protected InventoryGroupBlockingStub build(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
            return new InventoryGroupBlockingStub(channel, callOptions);
        }

        public io.grpc.product.group.Response listGroupsByCategory(io.grpc.product.group.GroupsByCategoryRequest request) {
            // Blocks until the server replies; failures surface as StatusRuntimeException.
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getListGroupsByCategoryMethod(), getCallOptions(), request);
        }
    }

    public static final class InventoryGroupFutureStub extends io.grpc.stub.AbstractFutureStub<InventoryGroupFutureStub> {
        private InventoryGroupFutureStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
            super(channel, callOptions);
        }

        @java.lang.Override
        protected InventoryGroupFutureStub build(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
            return new InventoryGroupFutureStub(channel, callOptions);
        }

        public com.google.common.util.concurrent.ListenableFuture<io.grpc.product.group.Response> listGroupsByCategory(
                io.grpc.product.group.GroupsByCategoryRequest request) {
            // Starts the call and returns its future immediately.
            return io.grpc.stub.ClientCalls.futureUnaryCall(
                    getChannel().newCall(getListGroupsByCategoryMethod(), getCallOptions()), request);
        }
    }

    /**
     * Index that bindService and MethodHandlers use to pick the method; it must match the switch
     * in invoke.
     */
    private static final int METHODID_LIST_GROUPS_BY_CATEGORY = 0;

    /**
     * Adapts the service object to gRPC's handler interfaces for each call kind; only the unary
     * form is reached, since the one bound method is unary.
     */
    private static final class MethodHandlers<Req, Resp> implements
            io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
            io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
            io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
            io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
        private final InventoryGroupImplBase serviceImpl;
        private final int methodId;

        MethodHandlers(InventoryGroupImplBase serviceImpl, int methodId) {
            this.serviceImpl = serviceImpl;
            this.methodId = methodId;
        }

        @java.lang.Override
        @java.lang.SuppressWarnings("unchecked")
        public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
            // The casts are unchecked but hold, because bindService pairs this id with the
            // matching request and response types.
            switch (methodId) {
                case METHODID_LIST_GROUPS_BY_CATEGORY:
                    serviceImpl.listGroupsByCategory((io.grpc.product.group.GroupsByCategoryRequest) request,
                            (io.grpc.stub.StreamObserver<io.grpc.product.group.Response>) responseObserver);
                    break;
                default:
                    // An id with no case here means bindService and this switch disagree.
                    throw new AssertionError();
            }
        }

        @java.lang.Override
        @java.lang.SuppressWarnings("unchecked")
        public io.grpc.stub.StreamObserver<Req> invoke(
                io.grpc.stub.StreamObserver<Resp> responseObserver) {
            // There are no streaming methods, so every id ends in AssertionError.
            switch (methodId) {
                default:
                    throw new AssertionError();
            }
        }
    }
}
