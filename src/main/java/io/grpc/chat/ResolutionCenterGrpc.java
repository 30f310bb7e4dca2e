/*
 * Defines the client and server bindings for a remote service named by SERVICE_NAME, which has
 * eight unary calls that each take their own request message and answer with the shared Response
 * message. Each call's MethodDescriptor is built lazily by a getter on first use and cached in a
 * volatile static field. The three client stub classes and the server base class all go through
 * those getters, so they agree on method names and marshallers. On the server, bindService wraps
 * each handler in a MethodHandlers object whose numeric id routes the decoded request to the
 * matching ResolutionCenterImplBase method.
 */
package io.grpc.chat;

import com.google.common.util.concurrent.ListenableFuture;

import io.grpc.BindableService;
import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.MethodDescriptor;
import io.grpc.ServerServiceDefinition;
import io.grpc.ServiceDescriptor;
import io.grpc.protobuf.lite.ProtoLiteUtils;
import io.grpc.stub.AbstractAsyncStub;
import io.grpc.stub.AbstractBlockingStub;
import io.grpc.stub.AbstractFutureStub;
import io.grpc.stub.AbstractStub;
import io.grpc.stub.ClientCalls;
import io.grpc.stub.ServerCalls;
import io.grpc.stub.StreamObserver;

/**
 * Holder class with only static members and nested types; the private constructor below keeps it
 * from being instantiated.
 */
public final class ResolutionCenterGrpc {
    /**
     * Prefix of every full method name; for example, the CreateTopic call travels as
     * androidResolutionCenterService.ResolutionCenter/CreateTopic, so client and server must use
     * the same string.
     */
    public static final String SERVICE_NAME = "androidResolutionCenterService.ResolutionCenter";
    /**
     * The METHODID values match the literal case numbers in MethodHandlers.invoke and the ids
     * passed in bindService; changing one of them without the other two would route requests to
     * the wrong handler.
     */
    private static final int METHODID_ATTACHMENT = 7;
    private static final int METHODID_CLOSE_TOPIC = 3;
    private static final int METHODID_CREATE_TOPIC = 0;
    private static final int METHODID_CREATE_TOPIC_MESSAGE = 5;
    private static final int METHODID_LIST_HISTORY_TOPIC = 2;
    private static final int METHODID_LIST_TOPIC = 1;
    private static final int METHODID_LIST_TOPIC_MESSAGE = 4;
    private static final int METHODID_UPDATE_READ_TOPIC_MESSAGE = 6;
    /**
     * Lazily built descriptor caches, null until their getter first runs; volatile so a descriptor
     * published under the class lock is fully visible to threads that read it without locking.
     */
    private static volatile MethodDescriptor<AttachmentRequest, Response> getAttachmentMethod = null;
    private static volatile MethodDescriptor<CloseTopicRequest, Response> getCloseTopicMethod = null;
    private static volatile MethodDescriptor<CreateTopicMessageRequest, Response> getCreateTopicMessageMethod = null;
    private static volatile MethodDescriptor<CreateTopicRequest, Response> getCreateTopicMethod = null;
    private static volatile MethodDescriptor<ListHistoryTopicRequest, Response> getListHistoryTopicMethod = null;
    private static volatile MethodDescriptor<ListTopicMessageRequest, Response> getListTopicMessageMethod = null;
    private static volatile MethodDescriptor<ListTopicRequest, Response> getListTopicMethod = null;
    private static volatile MethodDescriptor<UpdateReadTopicMessageRequest, Response> getUpdateReadTopicMessageMethod = null;
    /**
     * Cached service descriptor, built from the eight method descriptors on first call to
     * getServiceDescriptor.
     */
    private static volatile ServiceDescriptor serviceDescriptor = null;

    /**
     * Adapter that lets a single class serve as the server-side handler for any call shape;
     * bindService only ever wraps it with asyncUnaryCall, so only the unary invoke is reached.
     */
    private static final class MethodHandlers<Req, Resp> implements ServerCalls.UnaryMethod<Req, Resp>, ServerCalls.ServerStreamingMethod<Req, Resp>, ServerCalls.ClientStreamingMethod<Req, Resp>, ServerCalls.BidiStreamingMethod<Req, Resp> {
        private final int methodId;
        private final ResolutionCenterImplBase serviceImpl;

        /**
         * Each instance is bound to one service implementation and one method id, fixed for its
         * lifetime.
         */
        MethodHandlers(ResolutionCenterImplBase serviceImpl, int methodId) {
            this.serviceImpl = serviceImpl;
            this.methodId = methodId;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void invoke(Req request, StreamObserver<Resp> responseObserver) {
            // Dispatch by id; the casts hold because bindService pairs each id with the descriptor
            // whose request marshaller yields that request type, e.g. id 3 is paired with
            // getCloseTopicMethod and so receives a CloseTopicRequest.
            switch (this.methodId) {
                case 0:
                    this.serviceImpl.createTopic((CreateTopicRequest) request, (StreamObserver<Response>) responseObserver);
                    return;
                case 1:
                    this.serviceImpl.listTopic((ListTopicRequest) request, (StreamObserver<Response>) responseObserver);
                    return;
                case 2:
                    this.serviceImpl.listHistoryTopic((ListHistoryTopicRequest) request, (StreamObserver<Response>) responseObserver);
                    return;
                case 3:
                    this.serviceImpl.closeTopic((CloseTopicRequest) request, (StreamObserver<Response>) responseObserver);
                    return;
                case 4:
                    this.serviceImpl.listTopicMessage((ListTopicMessageRequest) request, (StreamObserver<Response>) responseObserver);
                    return;
                case 5:
                    this.serviceImpl.createTopicMessage((CreateTopicMessageRequest) request, (StreamObserver<Response>) responseObserver);
                    return;
                case 6:
                    this.serviceImpl.updateReadTopicMessage((UpdateReadTopicMessageRequest) request, (StreamObserver<Response>) responseObserver);
                    return;
                case 7:
                    this.serviceImpl.attachment((AttachmentRequest) request, (StreamObserver<Response>) responseObserver);
                    return;
                default:
                    // Reached only if an instance is built with an id outside 0 to 7.
                    throw new AssertionError();
            }
        }

        /**
         * Streaming entry point required by the client, server and bidi streaming interfaces; none
         * of the registered calls is streaming, so calling it throws AssertionError.
         */
        @Override
        public StreamObserver<Req> invoke(StreamObserver<Resp> responseObserver) {
            int methodId = this.methodId;
            throw new AssertionError();
        }
    }

    /**
     * Client stub whose calls block the calling thread until the single response or an error
     * arrives.
     */
    public static final class ResolutionCenterBlockingStub extends AbstractBlockingStub<ResolutionCenterBlockingStub> {
        private ResolutionCenterBlockingStub(Channel channel, CallOptions callOptions) {
            super(channel, callOptions);
        }

        /**
         * Used by the AbstractStub copy methods (such as adding a deadline) to create a new stub
         * of this type with changed call options.
         */
        @Override
        protected ResolutionCenterBlockingStub build(Channel channel, CallOptions callOptions) {
            return new ResolutionCenterBlockingStub(channel, callOptions);
        }

        /**
         * Blocks until the server replies; a non-OK status from the server surfaces as a
         * StatusRuntimeException rather than a return value.
         */
        public Response createTopic(CreateTopicRequest request) {
            return ClientCalls.blockingUnaryCall(getChannel(), ResolutionCenterGrpc.getCreateTopicMethod(), getCallOptions(), request);
        }

        public Response listTopic(ListTopicRequest request) {
            return ClientCalls.blockingUnaryCall(getChannel(), ResolutionCenterGrpc.getListTopicMethod(), getCallOptions(), request);
        }

        public Response listHistoryTopic(ListHistoryTopicRequest request) {
            return ClientCalls.blockingUnaryCall(getChannel(), ResolutionCenterGrpc.getListHistoryTopicMethod(), getCallOptions(), request);
        }

        public Response closeTopic(CloseTopicRequest request) {
            return ClientCalls.blockingUnaryCall(getChannel(), ResolutionCenterGrpc.getCloseTopicMethod(), getCallOptions(), request);
        }

        public Response listTopicMessage(ListTopicMessageRequest request) {
            return ClientCalls.blockingUnaryCall(getChannel(), ResolutionCenterGrpc.getListTopicMessageMethod(), getCallOptions(), request);
        }

        public Response createTopicMessage(CreateTopicMessageRequest request) {
            return ClientCalls.blockingUnaryCall(getChannel(), ResolutionCenterGrpc.getCreateTopicMessageMethod(), getCallOptions(), request);
        }

        public Response updateReadTopicMessage(UpdateReadTopicMessageRequest request) {
            return ClientCalls.blockingUnaryCall(getChannel(), ResolutionCenterGrpc.getUpdateReadTopicMessageMethod(), getCallOptions(), request);
        }

        public Response attachment(AttachmentRequest request) {
            return ClientCalls.blockingUnaryCall(getChannel(), ResolutionCenterGrpc.getAttachmentMethod(), getCallOptions(), request);
        }
    }

    /**
     * Client stub that starts each call at once and returns a ListenableFuture that completes with
     * the Response or fails with the call's status.
     */
    public static final class ResolutionCenterFutureStub extends AbstractFutureStub<ResolutionCenterFutureStub> {
        private ResolutionCenterFutureStub(Channel channel, CallOptions callOptions) {
            super(channel, callOptions);
        }

        /**
         * Lets AbstractStub produce configured copies of this stub type.
         */
        @Override
        protected ResolutionCenterFutureStub build(Channel channel, CallOptions callOptions) {
            return new ResolutionCenterFutureStub(channel, callOptions);
        }

        /**
         * A fresh ClientCall is created from the channel for every invocation; the request is sent
         * immediately and the call is not cancelled if the future is ignored.
         */
        public ListenableFuture<Response> createTopic(CreateTopicRequest request) {
            return ClientCalls.futureUnaryCall(getChannel().newCall(ResolutionCenterGrpc.getCreateTopicMethod(), getCallOptions()), request);
        }

        public ListenableFuture<Response> listTopic(ListTopicRequest request) {
            return ClientCalls.futureUnaryCall(getChannel().newCall(ResolutionCenterGrpc.getListTopicMethod(), getCallOptions()), request);
        }

        public ListenableFuture<Response> listHistoryTopic(ListHistoryTopicRequest request) {
            return ClientCalls.futureUnaryCall(getChannel().newCall(ResolutionCenterGrpc.getListHistoryTopicMethod(), getCallOptions()), request);
        }

        public ListenableFuture<Response> closeTopic(CloseTopicRequest request) {
            return ClientCalls.futureUnaryCall(getChannel().newCall(ResolutionCenterGrpc.getCloseTopicMethod(), getCallOptions()), request);
        }

        public ListenableFuture<Response> listTopicMessage(ListTopicMessageRequest request) {
            return ClientCalls.futureUnaryCall(getChannel().newCall(ResolutionCenterGrpc.getListTopicMessageMethod(), getCallOptions()), request);
        }

        public ListenableFuture<Response> createTopicMessage(CreateTopicMessageRequest request) {
            return ClientCalls.futureUnaryCall(getChannel().newCall(ResolutionCenterGrpc.getCreateTopicMessageMethod(), getCallOptions()), request);
        }

        public ListenableFuture<Response> updateReadTopicMessage(UpdateReadTopicMessageRequest request) {
            return ClientCalls.futureUnaryCall(getChannel().newCall(ResolutionCenterGrpc.getUpdateReadTopicMessageMethod(), getCallOptions()), request);
        }

        public ListenableFuture<Response> attachment(AttachmentRequest request) {
            return ClientCalls.futureUnaryCall(getChannel().newCall(ResolutionCenterGrpc.getAttachmentMethod(), getCallOptions()), request);
        }
    }

    /**
     * Server-side base: subclasses override the calls they support and register the instance via
     * bindService; any call left unoverridden answers the client with an UNIMPLEMENTED status.
     */
    public static abstract class ResolutionCenterImplBase implements BindableService {
        /**
         * Default body completes the call with an UNIMPLEMENTED error through the observer instead
         * of throwing, so the server stays up.
         */
        public void createTopic(CreateTopicRequest request, StreamObserver<Response> responseObserver) {
            ServerCalls.asyncUnimplementedUnaryCall(ResolutionCenterGrpc.getCreateTopicMethod(), responseObserver);
        }

        public void listTopic(ListTopicRequest request, StreamObserver<Response> responseObserver) {
            ServerCalls.asyncUnimplementedUnaryCall(ResolutionCenterGrpc.getListTopicMethod(), responseObserver);
        }

        public void listHistoryTopic(ListHistoryTopicRequest request, StreamObserver<Response> responseObserver) {
            ServerCalls.asyncUnimplementedUnaryCall(ResolutionCenterGrpc.getListHistoryTopicMethod(), responseObserver);
        }

        public void closeTopic(CloseTopicRequest request, StreamObserver<Response> responseObserver) {
            ServerCalls.asyncUnimplementedUnaryCall(ResolutionCenterGrpc.getCloseTopicMethod(), responseObserver);
        }

        public void listTopicMessage(ListTopicMessageRequest request, StreamObserver<Response> responseObserver) {
            ServerCalls.asyncUnimplementedUnaryCall(ResolutionCenterGrpc.getListTopicMessageMethod(), responseObserver);
        }

        public void createTopicMessage(CreateTopicMessageRequest request, StreamObserver<Response> responseObserver) {
            ServerCalls.asyncUnimplementedUnaryCall(ResolutionCenterGrpc.getCreateTopicMessageMethod(), responseObserver);
        }

        public void updateReadTopicMessage(UpdateReadTopicMessageRequest request, StreamObserver<Response> responseObserver) {
            ServerCalls.asyncUnimplementedUnaryCall(ResolutionCenterGrpc.getUpdateReadTopicMessageMethod(), responseObserver);
        }

        public void attachment(AttachmentRequest request, StreamObserver<Response> responseObserver) {
            ServerCalls.asyncUnimplementedUnaryCall(ResolutionCenterGrpc.getAttachmentMethod(), responseObserver);
        }

        /**
         * Final so subclasses cannot alter the routing table that ties each descriptor to its
         * MethodHandlers id.
         */
        @Override
        public final ServerServiceDefinition bindService() {
            // Registers the eight unary calls, each descriptor paired with a MethodHandlers
            // carrying the matching id 0 to 7; the builder is seeded with getServiceDescriptor, so
            // a descriptor missing from that service descriptor would make build fail.
            return ServerServiceDefinition.builder(ResolutionCenterGrpc.getServiceDescriptor()).addMethod(ResolutionCenterGrpc.getCreateTopicMethod(), ServerCalls.asyncUnaryCall(new MethodHandlers<CreateTopicRequest, Response>(this, 0))).addMethod(ResolutionCenterGrpc.getListTopicMethod(), ServerCalls.asyncUnaryCall(new MethodHandlers<ListTopicRequest, Response>(this, 1))).addMethod(ResolutionCenterGrpc.getListHistoryTopicMethod(), ServerCalls.asyncUnaryCall(new MethodHandlers<ListHistoryTopicRequest, Response>(this, 2))).addMethod(ResolutionCenterGrpc.getCloseTopicMethod(), ServerCalls.asyncUnaryCall(new MethodHandlers<CloseTopicRequest, Response>(this, 3))).addMethod(ResolutionCenterGrpc.getListTopicMessageMethod(), ServerCalls.asyncUnaryCall(new MethodHandlers<ListTopicMessageRequest, Response>(this, 4))).addMethod(ResolutionCenterGrpc.getCreateTopicMessageMethod(), ServerCalls.asyncUnaryCall(new MethodHandlers<CreateTopicMessageRequest, Response>(this, 5))).addMethod(ResolutionCenterGrpc.getUpdateReadTopicMessageMethod(), ServerCalls.asyncUnaryCall(new MethodHandlers<UpdateReadTopicMessageRequest, Response>(this, 6))).addMethod(ResolutionCenterGrpc.getAttachmentMethod(), ServerCalls.asyncUnaryCall(new MethodHandlers<AttachmentRequest, Response>(this, 7))).build();
        }
    }

    /**
     * Callback-style client stub: each call returns at once and delivers the result to the
     * supplied StreamObserver.
     */
    public static final class ResolutionCenterStub extends AbstractAsyncStub<ResolutionCenterStub> {
        private ResolutionCenterStub(Channel channel, CallOptions callOptions) {
            super(channel, callOptions);
        }

        /**
         * Lets AbstractStub produce configured copies of this stub type.
         */
        @Override
        protected ResolutionCenterStub build(Channel channel, CallOptions callOptions) {
            return new ResolutionCenterStub(channel, callOptions);
        }

        /**
         * The response observer receives onNext with the single Response followed by onCompleted,
         * or onError with the failure status.
         */
        public void createTopic(CreateTopicRequest request, StreamObserver<Response> responseObserver) {
            ClientCalls.asyncUnaryCall(getChannel().newCall(ResolutionCenterGrpc.getCreateTopicMethod(), getCallOptions()), request, responseObserver);
        }

        public void listTopic(ListTopicRequest request, StreamObserver<Response> responseObserver) {
            ClientCalls.asyncUnaryCall(getChannel().newCall(ResolutionCenterGrpc.getListTopicMethod(), getCallOptions()), request, responseObserver);
        }

        public void listHistoryTopic(ListHistoryTopicRequest request, StreamObserver<Response> responseObserver) {
            ClientCalls.asyncUnaryCall(getChannel().newCall(ResolutionCenterGrpc.getListHistoryTopicMethod(), getCallOptions()), request, responseObserver);
        }

        public void closeTopic(CloseTopicRequest request, StreamObserver<Response> responseObserver) {
            ClientCalls.asyncUnaryCall(getChannel().newCall(ResolutionCenterGrpc.getCloseTopicMethod(), getCallOptions()), request, responseObserver);
        }

        public void listTopicMessage(ListTopicMessageRequest request, StreamObserver<Response> responseObserver) {
            ClientCalls.asyncUnaryCall(getChannel().newCall(ResolutionCenterGrpc.getListTopicMessageMethod(), getCallOptions()), request, responseObserver);
        }

        public void createTopicMessage(CreateTopicMessageRequest request, StreamObserver<Response> responseObserver) {
            ClientCalls.asyncUnaryCall(getChannel().newCall(ResolutionCenterGrpc.getCreateTopicMessageMethod(), getCallOptions()), request, responseObserver);
        }

        public void updateReadTopicMessage(UpdateReadTopicMessageRequest request, StreamObserver<Response> responseObserver) {
            ClientCalls.asyncUnaryCall(getChannel().newCall(ResolutionCenterGrpc.getUpdateReadTopicMessageMethod(), getCallOptions()), request, responseObserver);
        }

        public void attachment(AttachmentRequest request, StreamObserver<Response> responseObserver) {
            ClientCalls.asyncUnaryCall(getChannel().newCall(ResolutionCenterGrpc.getAttachmentMethod(), getCallOptions()), request, responseObserver);
        }
    }

    /**
     * No instances; every member is static or a nested type.
     */
    private ResolutionCenterGrpc() {
    }

    /**
     * Returns the CreateTopic descriptor, building it on first call with double-checked locking so
     * concurrent first callers build it only once and every caller sees the same instance.
     */
    public static MethodDescriptor<CreateTopicRequest, Response> getCreateTopicMethod() {
        // Single read of the volatile field into a local, so the fast path costs one volatile read
        // once the descriptor exists.
        MethodDescriptor<CreateTopicRequest, Response> result = getCreateTopicMethod;
        if (result == null) {
            // All descriptor getters and getServiceDescriptor share this one class-level lock.
            synchronized (ResolutionCenterGrpc.class) {
                // Recheck under the lock, since another thread may have built and published the
                // descriptor while this one waited.
                result = getCreateTopicMethod;
                if (result == null) {
                    // Marks the call unary, names it SERVICE_NAME plus "/CreateTopic", and uses
                    // protobuf-lite marshallers whose default instances supply the parsers for
                    // decoding request and Response bytes.
                    result = MethodDescriptor.<CreateTopicRequest, Response>newBuilder().setType(MethodDescriptor.MethodType.UNARY).setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "CreateTopic")).setSampledToLocalTracing(true).setRequestMarshaller(ProtoLiteUtils.marshaller(CreateTopicRequest.getDefaultInstance())).setResponseMarshaller(ProtoLiteUtils.marshaller(Response.getDefaultInstance())).build();
                    // Published only after the descriptor is fully built, so lock-free readers
                    // never see a partial object.
                    getCreateTopicMethod = result;
                }
            }
        }
        return result;
    }

    /**
     * Same lazy build as getCreateTopicMethod, for the call named ListTopic with a
     * ListTopicRequest.
     */
    public static MethodDescriptor<ListTopicRequest, Response> getListTopicMethod() {
        MethodDescriptor<ListTopicRequest, Response> result = getListTopicMethod;
        if (result == null) {
            synchronized (ResolutionCenterGrpc.class) {
                result = getListTopicMethod;
                if (result == null) {
                    result = MethodDescriptor.<ListTopicRequest, Response>newBuilder().setType(MethodDescriptor.MethodType.UNARY).setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "ListTopic")).setSampledToLocalTracing(true).setRequestMarshaller(ProtoLiteUtils.marshaller(ListTopicRequest.getDefaultInstance())).setResponseMarshaller(ProtoLiteUtils.marshaller(Response.getDefaultInstance())).build();
                    getListTopicMethod = result;
                }
            }
        }
        return result;
    }

    /**
     * Same lazy build, for ListHistoryTopic with a ListHistoryTopicRequest.
     */
    public static MethodDescriptor<ListHistoryTopicRequest, Response> getListHistoryTopicMethod() {
        MethodDescriptor<ListHistoryTopicRequest, Response> result = getListHistoryTopicMethod;
        if (result == null) {
            synchronized (ResolutionCenterGrpc.class) {
                result = getListHistoryTopicMethod;
                if (result == null) {
                    result = MethodDescriptor.<ListHistoryTopicRequest, Response>newBuilder().setType(MethodDescriptor.MethodType.UNARY).setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "ListHistoryTopic")).setSampledToLocalTracing(true).setRequestMarshaller(ProtoLiteUtils.marshaller(ListHistoryTopicRequest.getDefaultInstance())).setResponseMarshaller(ProtoLiteUtils.marshaller(Response.getDefaultInstance())).build();
                    getListHistoryTopicMethod = result;
                }
            }
        }
        return result;
    }

    /**
     * Same lazy build, for CloseTopic with a CloseTopicRequest.
     */
    public static MethodDescriptor<CloseTopicRequest, Response> getCloseTopicMethod() {
        MethodDescriptor<CloseTopicRequest, Response> result = getCloseTopicMethod;
        if (result == null) {
            synchronized (ResolutionCenterGrpc.class) {
                result = getCloseTopicMethod;
                if (result == null) {
                    result = MethodDescriptor.<CloseTopicRequest, Response>newBuilder().setType(MethodDescriptor.MethodType.UNARY).setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "CloseTopic")).setSampledToLocalTracing(true).setRequestMarshaller(ProtoLiteUtils.marshaller(CloseTopicRequest.getDefaultInstance())).setResponseMarshaller(ProtoLiteUtils.marshaller(Response.getDefaultInstance())).build();
                    getCloseTopicMethod = result;
                }
            }
        }
        return result;
    }

    /**
     * Same lazy build, for ListTopicMessage with a ListTopicMessageRequest.
     */
    public static MethodDescriptor<ListTopicMessageRequest, Response> getListTopicMessageMethod() {
        MethodDescriptor<ListTopicMessageRequest, Response> result = getListTopicMessageMethod;
        if (result == null) {
            synchronized (ResolutionCenterGrpc.class) {
                result = getListTopicMessageMethod;
                if (result == null) {
                    result = MethodDescriptor.<ListTopicMessageRequest, Response>newBuilder().setType(MethodDescriptor.MethodType.UNARY).setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "ListTopicMessage")).setSampledToLocalTracing(true).setRequestMarshaller(ProtoLiteUtils.marshaller(ListTopicMessageRequest.getDefaultInstance())).setResponseMarshaller(ProtoLiteUtils.marshaller(Response.getDefaultInstance())).build();
                    getListTopicMessageMethod = result;
                }
            }
        }
        return result;
    }

    /**
     * Same lazy build, for CreateTopicMessage with a CreateTopicMessageRequest.
     */
    public static MethodDescriptor<CreateTopicMessageRequest, Response> getCreateTopicMessageMethod() {
        MethodDescriptor<CreateTopicMessageRequest, Response> result = getCreateTopicMessageMethod;
        if (result == null) {
            synchronized (ResolutionCenterGrpc.class) {
                result = getCreateTopicMessageMethod;
                if (result == null) {
                    result = MethodDescriptor.<CreateTopicMessageRequest, Response>newBuilder().setType(MethodDescriptor.MethodType.UNARY).setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "CreateTopicMessage")).setSampledToLocalTracing(true).setRequestMarshaller(ProtoLiteUtils.marshaller(CreateTopicMessageRequest.getDefaultInstance())).setResponseMarshaller(ProtoLiteUtils.marshaller(Response.getDefaultInstance())).build();
                    getCreateTopicMessageMethod = result;
                }
            }
        }
        return result;
    }

    /**
     * Same lazy build, for UpdateReadTopicMessage with an UpdateReadTopicMessageRequest.
     */
    public static MethodDescriptor<UpdateReadTopicMessageRequest, Response> getUpdateReadTopicMessageMethod() {
        MethodDescriptor<UpdateReadTopicMessageRequest, Response> result = getUpdateReadTopicMessageMethod;
        if (result == null) {
            synchronized (ResolutionCenterGrpc.class) {
                result = getUpdateReadTopicMessageMethod;
                if (result == null) {
                    result = MethodDescriptor.<UpdateReadTopicMessageRequest, Response>newBuilder().setType(MethodDescriptor.MethodType.UNARY).setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "UpdateReadTopicMessage")).setSampledToLocalTracing(true).setRequestMarshaller(ProtoLiteUtils.marshaller(UpdateReadTopicMessageRequest.getDefaultInstance())).setResponseMarshaller(ProtoLiteUtils.marshaller(Response.getDefaultInstance())).build();
                    getUpdateReadTopicMessageMethod = result;
                }
            }
        }
        return result;
    }

    /**
     * Same lazy build, for Attachment with an AttachmentRequest.
     */
    public static MethodDescriptor<AttachmentRequest, Response> getAttachmentMethod() {
        MethodDescriptor<AttachmentRequest, Response> result = getAttachmentMethod;
        if (result == null) {
            synchronized (ResolutionCenterGrpc.class) {
                result = getAttachmentMethod;
                if (result == null) {
                    result = MethodDescriptor.<AttachmentRequest, Response>newBuilder().setType(MethodDescriptor.MethodType.UNARY).setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "Attachment")).setSampledToLocalTracing(true).setRequestMarshaller(ProtoLiteUtils.marshaller(AttachmentRequest.getDefaultInstance())).setResponseMarshaller(ProtoLiteUtils.marshaller(Response.getDefaultInstance())).build();
                    getAttachmentMethod = result;
                }
            }
        }
        return result;
    }

    /**
     * Creates the callback-style stub with default call options; the anonymous factory lets
     * AbstractStub build it through the private constructor.
     */
    public static ResolutionCenterStub newStub(Channel channel) {
        return ResolutionCenterStub.newStub(new AbstractStub.StubFactory<ResolutionCenterStub>() {
            @Override
            public ResolutionCenterStub newStub(Channel channel, CallOptions callOptions) {
                return new ResolutionCenterStub(channel, callOptions);
            }
        }, channel);
    }

    /**
     * Creates the blocking stub through the same factory pattern.
     */
    public static ResolutionCenterBlockingStub newBlockingStub(Channel channel) {
        return ResolutionCenterBlockingStub.newStub(new AbstractStub.StubFactory<ResolutionCenterBlockingStub>() {
            @Override
            public ResolutionCenterBlockingStub newStub(Channel channel, CallOptions callOptions) {
                return new ResolutionCenterBlockingStub(channel, callOptions);
            }
        }, channel);
    }

    /**
     * Creates the future-based stub through the same factory pattern.
     */
    public static ResolutionCenterFutureStub newFutureStub(Channel channel) {
        return ResolutionCenterFutureStub.newStub(new AbstractStub.StubFactory<ResolutionCenterFutureStub>() {
            @Override
            public ResolutionCenterFutureStub newStub(Channel channel, CallOptions callOptions) {
                return new ResolutionCenterFutureStub(channel, callOptions);
            }
        }, channel);
    }

    /**
     * Returns the cached service descriptor, building it once under the class lock.
     */
    public static ServiceDescriptor getServiceDescriptor() {
        ServiceDescriptor result = serviceDescriptor;
        if (result == null) {
            synchronized (ResolutionCenterGrpc.class) {
                result = serviceDescriptor;
                if (result == null) {
                    // Calling the method getters here while already holding the class lock is
                    // allowed because Java monitors are reentrant; the result lists the eight
                    // calls that bindService registers.
                    result = ServiceDescriptor.newBuilder(SERVICE_NAME).addMethod(getCreateTopicMethod()).addMethod(getListTopicMethod()).addMethod(getListHistoryTopicMethod()).addMethod(getCloseTopicMethod()).addMethod(getListTopicMessageMethod()).addMethod(getCreateTopicMessageMethod()).addMethod(getUpdateReadTopicMessageMethod()).addMethod(getAttachmentMethod()).build();
                    serviceDescriptor = result;
                }
            }
        }
        return result;
    }
}
