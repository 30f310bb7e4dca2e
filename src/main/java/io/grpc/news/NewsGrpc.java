/*
 * Describes the unary gRPC method ListBlogAndroid of service androidNewsService.News, with three
 * client stubs and a server base class for it. The method and service descriptors are each built
 * once, on first use, and cached in volatile fields. The marshallers come from the protobuf-lite
 * default instances of ListBlogAndroidReq and Response. The async, blocking and future stubs all
 * start calls on their channel with that one method descriptor. A server subclasses NewsImplBase,
 * whose bindService sends incoming calls through MethodHandlers, by numeric method id, to
 * listBlogAndroid.
 */
package io.grpc.news;

/**
 * Client stubs and server base for the gRPC service androidNewsService.News.
 */
public final class NewsGrpc {

    private NewsGrpc() {
    }

    public static final String SERVICE_NAME = "androidNewsService.News";

    /**
     * Cached method descriptor; volatile so the double-checked locking below publishes a fully
     * built value.
     */
    private static volatile io.grpc.MethodDescriptor<io.grpc.news.ListBlogAndroidReq,
            io.grpc.news.Response> getListBlogAndroidMethod;

    public static io.grpc.MethodDescriptor<io.grpc.news.ListBlogAndroidReq,
            io.grpc.news.Response> getListBlogAndroidMethod() {
        io.grpc.MethodDescriptor<io.grpc.news.ListBlogAndroidReq, io.grpc.news.Response> getListBlogAndroidMethod;
        // The field is read into a local once, and checked again under the lock, so two racing
        // threads do not both build the descriptor.
        if ((getListBlogAndroidMethod = NewsGrpc.getListBlogAndroidMethod) == null) {
            synchronized (NewsGrpc.class) {
                if ((getListBlogAndroidMethod = NewsGrpc.getListBlogAndroidMethod) == null) {
                    // generateFullMethodName joins the two names with a slash, giving
                    // "androidNewsService.News/ListBlogAndroid".
                    NewsGrpc.getListBlogAndroidMethod = getListBlogAndroidMethod = io.grpc.MethodDescriptor.<io.grpc.news.ListBlogAndroidReq, io.grpc.news.Response>newBuilder()
                            .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                            .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                                    SERVICE_NAME, "ListBlogAndroid"))
                            .setSampledToLocalTracing(true)
                            .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                                    io.grpc.news.ListBlogAndroidReq.getDefaultInstance()))
                            .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                                    io.grpc.news.Response.getDefaultInstance()))
                            .build();
                }
            }
        }
        return getListBlogAndroidMethod;
    }

    public static NewsStub newStub(
            io.grpc.Channel channel) {
        // The factory lets AbstractStub create the stub; each stub's build override likewise makes
        // copies with changed call options.
        return NewsStub.newStub(new io.grpc.stub.AbstractStub.StubFactory<NewsStub>() {
            @java.lang.Override
            public NewsStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
                return new NewsStub(channel, callOptions);
            }
        }, channel);
    }

    public static NewsBlockingStub newBlockingStub(
            io.grpc.Channel channel) {
        return NewsBlockingStub.newStub(new io.grpc.stub.AbstractStub.StubFactory<NewsBlockingStub>() {
            @java.lang.Override
            public NewsBlockingStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
                return new NewsBlockingStub(channel, callOptions);
            }
        }, channel);
    }

    public static NewsFutureStub newFutureStub(
            io.grpc.Channel channel) {
        return NewsFutureStub.newStub(new io.grpc.stub.AbstractStub.StubFactory<NewsFutureStub>() {
            @java.lang.Override
            public NewsFutureStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
                return new NewsFutureStub(channel, callOptions);
            }
        }, channel);
    }

    /**
     * Cached service descriptor, filled once under the same double-checked locking as the method
     * descriptor.
     */
    private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

    public static io.grpc.ServiceDescriptor getServiceDescriptor() {
        io.grpc.ServiceDescriptor result = serviceDescriptor;
        if (result == null) {
            synchronized (NewsGrpc.class) {
                result = serviceDescriptor;
                if (result == null) {
                    serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
                            .addMethod(getListBlogAndroidMethod())
                            .build();
                }
            }
        }
        return result;
    }

    public static abstract class NewsImplBase implements io.grpc.BindableService {

        public void listBlogAndroid(io.grpc.news.ListBlogAndroidReq request,
                io.grpc.stub.StreamObserver<io.grpc.news.Response> responseObserver) {
            // Until a subclass overrides this method, callers receive an UNIMPLEMENTED status.
            io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getListBlogAndroidMethod(), responseObserver);
        }

        @java.lang.Override
        public final io.grpc.ServerServiceDefinition bindService() {
            // Registers the single method with a unary handler for id METHODID_LIST_BLOG_ANDROID,
            // so incoming calls reach this object's listBlogAndroid.
            return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
                    .addMethod(
                            getListBlogAndroidMethod(),
                            io.grpc.stub.ServerCalls.asyncUnaryCall(
                                    new MethodHandlers<
                                            io.grpc.news.ListBlogAndroidReq,
                                            io.grpc.news.Response>(
                                            this, METHODID_LIST_BLOG_ANDROID)))
                    .build();
        }
    }

    public static final class NewsStub extends io.grpc.stub.AbstractAsyncStub<NewsStub> {
        private NewsStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
            super(channel, callOptions);
        }

        @java.lang.Override
        protected NewsStub build(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
            return new NewsStub(channel, callOptions);
        }

        public void listBlogAndroid(io.grpc.news.ListBlogAndroidReq request,
                io.grpc.stub.StreamObserver<io.grpc.news.Response> responseObserver) {
            // Returns at once; the reply or error arrives later through responseObserver.
            io.grpc.stub.ClientCalls.asyncUnaryCall(
                    getChannel().newCall(getListBlogAndroidMethod(), getCallOptions()), request, responseObserver);
        }
    }

    public static final class NewsBlockingStub extends io.grpc.stub.AbstractBlockingStub<NewsBlockingStub> {
        private NewsBlockingStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
            super(channel, callOptions);
        }

        @java.lang.Override
        protected NewsBlockingStub build(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
            return new NewsBlockingStub(channel, callOptions);
        }

        public io.grpc.news.Response listBlogAndroid(io.grpc.news.ListBlogAndroidReq request) {
            // Blocks the calling thread until the reply arrives; a failed call is thrown as a
            // StatusRuntimeException.
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getListBlogAndroidMethod(), getCallOptions(), request);
        }
    }

    public static final class NewsFutureStub extends io.grpc.stub.AbstractFutureStub<NewsFutureStub> {
        private NewsFutureStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
            super(channel, callOptions);
        }

        @java.lang.Override
        protected NewsFutureStub build(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
            return new NewsFutureStub(channel, callOptions);
        }

        public com.google.common.util.concurrent.ListenableFuture<io.grpc.news.Response> listBlogAndroid(
                io.grpc.news.ListBlogAndroidReq request) {
            // Returns at once with a future that completes with the reply or fails with the call's
            // error.
            return io.grpc.stub.ClientCalls.futureUnaryCall(
                    getChannel().newCall(getListBlogAndroidMethod(), getCallOptions()), request);
        }
    }

    /**
     * The only method id in this service; bindService passes it and MethodHandlers.invoke matches
     * it.
     */
    private static final int METHODID_LIST_BLOG_ANDROID = 0;

    /**
     * Implements all four gRPC call shapes, but bindService registers it only through
     * asyncUnaryCall, so only the unary invoke is used.
     */
    private static final class MethodHandlers<Req, Resp> implements
            io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
            io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
            io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
            io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
        private final NewsImplBase serviceImpl;
        private final int methodId;

        MethodHandlers(NewsImplBase serviceImpl, int methodId) {
            this.serviceImpl = serviceImpl;
            this.methodId = methodId;
        }

        @java.lang.Override
        @java.lang.SuppressWarnings("unchecked")
        public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
            switch (methodId) {
                case METHODID_LIST_BLOG_ANDROID:
                    serviceImpl.listBlogAndroid((io.grpc.news.ListBlogAndroidReq) request,
                            (io.grpc.stub.StreamObserver<io.grpc.news.Response>) responseObserver);
                    break;
                default:
                    // An id with no case here means the handler was built with a method this
                    // service does not define.
                    throw new AssertionError();
            }
        }

        @java.lang.Override
        @java.lang.SuppressWarnings("unchecked")
        public io.grpc.stub.StreamObserver<Req> invoke(
                io.grpc.stub.StreamObserver<Resp> responseObserver) {
            // No streaming method is bound, so this switch has no cases and any call ends in the
            // AssertionError.
            switch (methodId) {
                default:
                    throw new AssertionError();
            }
        }
    }
}
