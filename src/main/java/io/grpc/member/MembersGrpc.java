/*
 * Describes the four unary calls of the androidMemberService.Members service and connects them to
 * both client and server code. Each call's MethodDescriptor pairs a full method name with
 * protobuf-lite marshallers for its request and response types. Each descriptor is built once,
 * lazily, behind a double-checked lock on the class. Clients pick one of three stubs (callback,
 * blocking or future), and each stub method opens a call on its Channel with the matching
 * descriptor. On the server, a subclass of MembersImplBase overrides the handlers it supports, and
 * bindService registers every descriptor with a MethodHandlers object whose integer id routes each
 * request back to the right handler.
 */
package io.grpc.member;

/**
 * Client stubs and server base for the gRPC service androidMemberService.Members.
 */
public final class MembersGrpc {

    /**
     * Only static members are used; the private constructor prevents instances.
     */
    private MembersGrpc() {
    }

    /**
     * Prefix of every full method name; generateFullMethodName joins it with a slash, giving for
     * example androidMemberService.Members/ListReferrer.
     */
    public static final String SERVICE_NAME = "androidMemberService.Members";

    /**
     * Cached descriptor; volatile so that a thread which sees it non-null also sees it fully
     * built.
     */
    private static volatile io.grpc.MethodDescriptor<io.grpc.member.ListReferrerRequest,
            io.grpc.member.Response> getListReferrerMethod;

    public static io.grpc.MethodDescriptor<io.grpc.member.ListReferrerRequest,
            io.grpc.member.Response> getListReferrerMethod() {
        // The local copy lets the fast path read the volatile field only once; the second check
        // inside the lock stops two threads from each building a descriptor.
        io.grpc.MethodDescriptor<io.grpc.member.ListReferrerRequest, io.grpc.member.Response> getListReferrerMethod;
        if ((getListReferrerMethod = MembersGrpc.getListReferrerMethod) == null) {
            synchronized (MembersGrpc.class) {
                if ((getListReferrerMethod = MembersGrpc.getListReferrerMethod) == null) {
                    // UNARY means one request message and one reply per call; each marshaller
                    // takes a default instance as its parsing prototype, so requests decode as
                    // ListReferrerRequest and replies as Response.
                    MembersGrpc.getListReferrerMethod = getListReferrerMethod = io.grpc.MethodDescriptor.<io.grpc.member.ListReferrerRequest, io.grpc.member.Response>newBuilder()
                            .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                            .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                                    SERVICE_NAME, "ListReferrer"))
                            .setSampledToLocalTracing(true)
                            .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                                    io.grpc.member.ListReferrerRequest.getDefaultInstance()))
                            .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                                    io.grpc.member.Response.getDefaultInstance()))
                            .build();
                }
            }
        }
        return getListReferrerMethod;
    }

    private static volatile io.grpc.MethodDescriptor<io.grpc.member.LinkReferrerRequest,
            io.grpc.member.Response> getLinkReferrerMethod;

    public static io.grpc.MethodDescriptor<io.grpc.member.LinkReferrerRequest,
            io.grpc.member.Response> getLinkReferrerMethod() {
        io.grpc.MethodDescriptor<io.grpc.member.LinkReferrerRequest, io.grpc.member.Response> getLinkReferrerMethod;
        if ((getLinkReferrerMethod = MembersGrpc.getLinkReferrerMethod) == null) {
            synchronized (MembersGrpc.class) {
                if ((getLinkReferrerMethod = MembersGrpc.getLinkReferrerMethod) == null) {
                    // Same lazy pattern, with LinkReferrerRequest as the request type and the
                    // shared Response as the reply.
                    MembersGrpc.getLinkReferrerMethod = getLinkReferrerMethod = io.grpc.MethodDescriptor.<io.grpc.member.LinkReferrerRequest, io.grpc.member.Response>newBuilder()
                            .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                            .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                                    SERVICE_NAME, "LinkReferrer"))
                            .setSampledToLocalTracing(true)
                            .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                                    io.grpc.member.LinkReferrerRequest.getDefaultInstance()))
                            .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                                    io.grpc.member.Response.getDefaultInstance()))
                            .build();
                }
            }
        }
        return getLinkReferrerMethod;
    }

    private static volatile io.grpc.MethodDescriptor<io.grpc.member.ListBonusRequest,
            io.grpc.member.Response> getListBonusMethod;

    public static io.grpc.MethodDescriptor<io.grpc.member.ListBonusRequest,
            io.grpc.member.Response> getListBonusMethod() {
        io.grpc.MethodDescriptor<io.grpc.member.ListBonusRequest, io.grpc.member.Response> getListBonusMethod;
        if ((getListBonusMethod = MembersGrpc.getListBonusMethod) == null) {
            synchronized (MembersGrpc.class) {
                if ((getListBonusMethod = MembersGrpc.getListBonusMethod) == null) {
                    // Same lazy pattern; the request type is ListBonusRequest and the reply is
                    // again Response.
                    MembersGrpc.getListBonusMethod = getListBonusMethod = io.grpc.MethodDescriptor.<io.grpc.member.ListBonusRequest, io.grpc.member.Response>newBuilder()
                            .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                            .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                                    SERVICE_NAME, "ListBonus"))
                            .setSampledToLocalTracing(true)
                            .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                                    io.grpc.member.ListBonusRequest.getDefaultInstance()))
                            .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                                    io.grpc.member.Response.getDefaultInstance()))
                            .build();
                }
            }
        }
        return getListBonusMethod;
    }

    private static volatile io.grpc.MethodDescriptor<io.grpc.member.CheckAccountDealerRequest,
            io.grpc.member.CheckAccountDealerResponse> getCheckAccountDealerMethod;

    public static io.grpc.MethodDescriptor<io.grpc.member.CheckAccountDealerRequest,
            io.grpc.member.CheckAccountDealerResponse> getCheckAccountDealerMethod() {
        io.grpc.MethodDescriptor<io.grpc.member.CheckAccountDealerRequest, io.grpc.member.CheckAccountDealerResponse> getCheckAccountDealerMethod;
        if ((getCheckAccountDealerMethod = MembersGrpc.getCheckAccountDealerMethod) == null) {
            synchronized (MembersGrpc.class) {
                if ((getCheckAccountDealerMethod = MembersGrpc.getCheckAccountDealerMethod) == null) {
                    // The only call here whose reply type is not Response: it decodes replies with
                    // CheckAccountDealerResponse's default instance.
                    MembersGrpc.getCheckAccountDealerMethod = getCheckAccountDealerMethod = io.grpc.MethodDescriptor.<io.grpc.member.CheckAccountDealerRequest, io.grpc.member.CheckAccountDealerResponse>newBuilder()
                            .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                            .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                                    SERVICE_NAME, "CheckAccountDealer"))
                            .setSampledToLocalTracing(true)
                            .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                                    io.grpc.member.CheckAccountDealerRequest.getDefaultInstance()))
                            .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                                    io.grpc.member.CheckAccountDealerResponse.getDefaultInstance()))
                            .build();
                }
            }
        }
        return getCheckAccountDealerMethod;
    }

    public static MembersStub newStub(
            io.grpc.Channel channel) {
        // The stub starts with default CallOptions; the factory gives the stub library a way to
        // reach the private constructor.
        return MembersStub.newStub(new io.grpc.stub.AbstractStub.StubFactory<MembersStub>() {
            @java.lang.Override
            public MembersStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
                return new MembersStub(channel, callOptions);
            }
        }, channel);
    }

    public static MembersBlockingStub newBlockingStub(
            io.grpc.Channel channel) {
        // Same construction, for the stub whose methods wait for the reply on the calling thread.
        return MembersBlockingStub.newStub(new io.grpc.stub.AbstractStub.StubFactory<MembersBlockingStub>() {
            @java.lang.Override
            public MembersBlockingStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
                return new MembersBlockingStub(channel, callOptions);
            }
        }, channel);
    }

    public static MembersFutureStub newFutureStub(
            io.grpc.Channel channel) {
        // Same construction, for the stub whose methods return futures.
        return MembersFutureStub.newStub(new io.grpc.stub.AbstractStub.StubFactory<MembersFutureStub>() {
            @java.lang.Override
            public MembersFutureStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
                return new MembersFutureStub(channel, callOptions);
            }
        }, channel);
    }

    /**
     * Lazily built and volatile, for the same reason as the method descriptors.
     */
    private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

    public static io.grpc.ServiceDescriptor getServiceDescriptor() {
        // Single volatile read on the fast path, then a re-check under the class lock, as in the
        // descriptor getters.
        io.grpc.ServiceDescriptor result = serviceDescriptor;
        if (result == null) {
            synchronized (MembersGrpc.class) {
                result = serviceDescriptor;
                if (result == null) {
                    // Lists all four descriptors; ServerServiceDefinition.build in bindService
                    // checks that the registered handlers match these methods, so the two lists
                    // must change together.
                    serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
                            .addMethod(getListReferrerMethod())
                            .addMethod(getLinkReferrerMethod())
                            .addMethod(getListBonusMethod())
                            .addMethod(getCheckAccountDealerMethod())
                            .build();
                }
            }
        }
        return result;
    }

    /**
     * Every handler here replies with status UNIMPLEMENTED and ignores the request until a
     * subclass overrides it.
     */
    public static abstract class MembersImplBase implements io.grpc.BindableService {

        public void listReferrer(io.grpc.member.ListReferrerRequest request,
                io.grpc.stub.StreamObserver<io.grpc.member.Response> responseObserver) {
            // Fails the call through responseObserver without throwing, so the client receives an
            // UNIMPLEMENTED status.
            io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getListReferrerMethod(), responseObserver);
        }

        public void linkReferrer(io.grpc.member.LinkReferrerRequest request,
                io.grpc.stub.StreamObserver<io.grpc.member.Response> responseObserver) {
            io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getLinkReferrerMethod(), responseObserver);
        }

        public void listBonus(io.grpc.member.ListBonusRequest request,
                io.grpc.stub.StreamObserver<io.grpc.member.Response> responseObserver) {
            io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getListBonusMethod(), responseObserver);
        }

        public void checkAccountDealer(io.grpc.member.CheckAccountDealerRequest request,
                io.grpc.stub.StreamObserver<io.grpc.member.CheckAccountDealerResponse> responseObserver) {
            io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getCheckAccountDealerMethod(), responseObserver);
        }

        @java.lang.Override
        public final io.grpc.ServerServiceDefinition bindService() {
            return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
                    .addMethod(
                            getListReferrerMethod(),
                            io.grpc.stub.ServerCalls.asyncUnaryCall(
                                    new MethodHandlers<
                                            io.grpc.member.ListReferrerRequest,
                                            io.grpc.member.Response>(
                                            this, METHODID_LIST_REFERRER)))
                    .addMethod(
                            getLinkReferrerMethod(),
                            io.grpc.stub.ServerCalls.asyncUnaryCall(
                                    new MethodHandlers<
                                            io.grpc.member.LinkReferrerRequest,
                                            io.grpc.member.Response>(
                                            this, METHODID_LINK_REFERRER)))
                    .addMethod(
                            getListBonusMethod(),
                            io.grpc.stub.ServerCalls.asyncUnaryCall(
                                    new MethodHandlers<
                                            io.grpc.member.ListBonusRequest,
                                            io.grpc.member.Response>(
                                            this, METHODID_LIST_BONUS)))
                    .addMethod(
                            getCheckAccountDealerMethod(),
                            io.grpc.stub.ServerCalls.asyncUnaryCall(
                                    new MethodHandlers<
                                            io.grpc.member.CheckAccountDealerRequest,
                                            io.grpc.member.CheckAccountDealerResponse>(
                                            this, METHODID_CHECK_ACCOUNT_DEALER)))
                    .build();
        }
    }

    /**
     * Callback stub: each method returns before the call completes, and the reply or the error
     * arrives on the StreamObserver.
     */
    public static final class MembersStub extends io.grpc.stub.AbstractAsyncStub<MembersStub> {
        private MembersStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
            super(channel, callOptions);
        }

        @java.lang.Override
        protected MembersStub build(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
            return new MembersStub(channel, callOptions);
        }

        public void listReferrer(io.grpc.member.ListReferrerRequest request,
                io.grpc.stub.StreamObserver<io.grpc.member.Response> responseObserver) {
            // Opens a new ClientCall on each invocation; the observer gets onNext once and then
            // onCompleted, or onError alone.
            io.grpc.stub.ClientCalls.asyncUnaryCall(
                    getChannel().newCall(getListReferrerMethod(), getCallOptions()), request, responseObserver);
        }

        public void linkReferrer(io.grpc.member.LinkReferrerRequest request,
                io.grpc.stub.StreamObserver<io.grpc.member.Response> responseObserver) {
            io.grpc.stub.ClientCalls.asyncUnaryCall(
                    getChannel().newCall(getLinkReferrerMethod(), getCallOptions()), request, responseObserver);
        }

        public void listBonus(io.grpc.member.ListBonusRequest request,
                io.grpc.stub.StreamObserver<io.grpc.member.Response> responseObserver) {
            io.grpc.stub.ClientCalls.asyncUnaryCall(
                    getChannel().newCall(getListBonusMethod(), getCallOptions()), request, responseObserver);
        }

        public void checkAccountDealer(io.grpc.member.CheckAccountDealerRequest request,
                io.grpc.stub.StreamObserver<io.grpc.member.CheckAccountDealerResponse> responseObserver) {
            io.grpc.stub.ClientCalls.asyncUnaryCall(
                    getChannel().newCall(getCheckAccountDealerMethod(), getCallOptions()), request, responseObserver);
        }
    }

    /**
     * Each method blocks the calling thread until the reply arrives; a failed call is thrown as
     * StatusRuntimeException.
     */
    public static final class MembersBlockingStub extends io.grpc.stub.AbstractBlockingStub<MembersBlockingStub> {
        private MembersBlockingStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
            super(channel, callOptions);
        }

        @java.lang.Override
        protected MembersBlockingStub build(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
            return new MembersBlockingStub(channel, callOptions);
        }

        public io.grpc.member.Response listReferrer(io.grpc.member.ListReferrerRequest request) {
            // Channel, descriptor and the stub's current CallOptions (deadline and so on) are
            // handed to the library, which sends the request and waits.
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getListReferrerMethod(), getCallOptions(), request);
        }

        public io.grpc.member.Response linkReferrer(io.grpc.member.LinkReferrerRequest request) {
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getLinkReferrerMethod(), getCallOptions(), request);
        }

        public io.grpc.member.Response listBonus(io.grpc.member.ListBonusRequest request) {
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getListBonusMethod(), getCallOptions(), request);
        }

        public io.grpc.member.CheckAccountDealerResponse checkAccountDealer(io.grpc.member.CheckAccountDealerRequest request) {
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getCheckAccountDealerMethod(), getCallOptions(), request);
        }
    }

    /**
     * Each method returns at once with a ListenableFuture that completes with the reply or fails
     * with the call's status.
     */
    public static final class MembersFutureStub extends io.grpc.stub.AbstractFutureStub<MembersFutureStub> {
        private MembersFutureStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
            super(channel, callOptions);
        }

        @java.lang.Override
        protected MembersFutureStub build(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
            return new MembersFutureStub(channel, callOptions);
        }

        public com.google.common.util.concurrent.ListenableFuture<io.grpc.member.Response> listReferrer(
                io.grpc.member.ListReferrerRequest request) {
            // Cancelling the returned future also cancels the underlying call.
            return io.grpc.stub.ClientCalls.futureUnaryCall(
                    getChannel().newCall(getListReferrerMethod(), getCallOptions()), request);
        }

        public com.google.common.util.concurrent.ListenableFuture<io.grpc.member.Response> linkReferrer(
                io.grpc.member.LinkReferrerRequest request) {
            return io.grpc.stub.ClientCalls.futureUnaryCall(
                    getChannel().newCall(getLinkReferrerMethod(), getCallOptions()), request);
        }

        public com.google.common.util.concurrent.ListenableFuture<io.grpc.member.Response> listBonus(
                io.grpc.member.ListBonusRequest request) {
            return io.grpc.stub.ClientCalls.futureUnaryCall(
                    getChannel().newCall(getListBonusMethod(), getCallOptions()), request);
        }

        public com.google.common.util.concurrent.ListenableFuture<io.grpc.member.CheckAccountDealerResponse> checkAccountDealer(
                io.grpc.member.CheckAccountDealerRequest request) {
            return io.grpc.stub.ClientCalls.futureUnaryCall(
                    getChannel().newCall(getCheckAccountDealerMethod(), getCallOptions()), request);
        }
    }

    /**
     * These ids connect bindService to the switch in MethodHandlers.invoke; they only need to be
     * distinct from one another.
     */
    private static final int METHODID_LIST_REFERRER = 0;
    private static final int METHODID_LINK_REFERRER = 1;
    private static final int METHODID_LIST_BONUS = 2;
    private static final int METHODID_CHECK_ACCOUNT_DEALER = 3;

    /**
     * Implements all four ServerCalls handler shapes, but only the unary invoke dispatches, since
     * every method of this service is unary.
     */
    private static final class MethodHandlers<Req, Resp> implements
            io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
            io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
            io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
            io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
        /**
         * Receives each dispatched request; it is the object whose bindService created this
         * handler.
         */
        private final MembersImplBase serviceImpl;
        private final int methodId;

        MethodHandlers(MembersImplBase serviceImpl, int methodId) {
            this.serviceImpl = serviceImpl;
            this.methodId = methodId;
        }

        /**
         * Unchecked casts hold because bindService pairs each id with the descriptor that has the
         * same request and response types.
         */
        @java.lang.Override
        @java.lang.SuppressWarnings("unchecked")
        public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
            switch (methodId) {
                case METHODID_LIST_REFERRER:
                    serviceImpl.listReferrer((io.grpc.member.ListReferrerRequest) request,
                            (io.grpc.stub.StreamObserver<io.grpc.member.Response>) responseObserver);
                    break;
                case METHODID_LINK_REFERRER:
                    serviceImpl.linkReferrer((io.grpc.member.LinkReferrerRequest) request,
                            (io.grpc.stub.StreamObserver<io.grpc.member.Response>) responseObserver);
                    break;
                case METHODID_LIST_BONUS:
                    serviceImpl.listBonus((io.grpc.member.ListBonusRequest) request,
                            (io.grpc.stub.StreamObserver<io.grpc.member.Response>) responseObserver);
                    break;
                case METHODID_CHECK_ACCOUNT_DEALER:
                    serviceImpl.checkAccountDealer((io.grpc.member.CheckAccountDealerRequest) request,
                            (io.grpc.stub.StreamObserver<io.grpc.member.CheckAccountDealerResponse>) responseObserver);
                    break;
                default:
                    // Unreachable while ids come only from bindService, which uses the four
                    // constants above.
                    throw new AssertionError();
            }
        }

        /**
         * Streaming entry point; no streaming method is registered, so any call here is a
         * programming error.
         */
        @java.lang.Override
        @java.lang.SuppressWarnings("unchecked")
        public io.grpc.stub.StreamObserver<Req> invoke(
                io.grpc.stub.StreamObserver<Resp> responseObserver) {
            switch (methodId) {
                default:
                    throw new AssertionError();
            }
        }
    }
}
