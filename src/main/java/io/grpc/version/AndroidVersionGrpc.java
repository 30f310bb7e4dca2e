/*
 * Wires the unary gRPC call androidApi.AndroidVersion/FindLastUpdate, which sends an
 * AndroidVersionFindLastUpdateReq and returns an AndroidVersionRes. Clients pick an async,
 * blocking or future stub over a Channel, and each stub uses the shared method descriptor, whose
 * marshallers encode messages via their protobuf-lite default instances. On the server, a subclass
 * of AndroidVersionImplBase overrides findLastUpdate, and bindService routes incoming calls to it
 * through MethodHandlers with method id 0. The method and service descriptors are each created
 * once, lazily, and then reused.
 */
package io.grpc.version;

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

public final class AndroidVersionGrpc {
    /**
     * Id that MethodHandlers switches on; bindService passes the literal 0, so the two must match.
     */
    private static final int METHODID_FIND_LAST_UPDATE = 0;
    public static final String SERVICE_NAME = "androidApi.AndroidVersion";
    /**
     * Lazily built in getFindLastUpdateMethod; volatile lets readers outside the lock see a fully
     * built descriptor.
     */
    private static volatile MethodDescriptor<AndroidVersionFindLastUpdateReq, AndroidVersionRes> getFindLastUpdateMethod;
    private static volatile ServiceDescriptor serviceDescriptor;

    /**
     * Adapts the service object to the gRPC server-call interfaces by dispatching on methodId;
     * only the unary form leads to a method.
     */
    private static final class MethodHandlers<Req, Resp> implements ServerCalls.UnaryMethod<Req, Resp>, ServerCalls.ServerStreamingMethod<Req, Resp>, ServerCalls.ClientStreamingMethod<Req, Resp>, ServerCalls.BidiStreamingMethod<Req, Resp> {
        private final int methodId;
        private final AndroidVersionImplBase serviceImpl;

        MethodHandlers(AndroidVersionImplBase serviceImpl, int methodId) {
            this.serviceImpl = serviceImpl;
            this.methodId = methodId;
        }

        public void invoke(Req request, StreamObserver<Resp> responseObserver) {
            switch (this.methodId) {
                case 0:
                    // The casts are unchecked; they hold because bindService registers this
                    // handler only with the FindLastUpdate descriptor.
                    this.serviceImpl.findLastUpdate((AndroidVersionFindLastUpdateReq) request, (StreamObserver) responseObserver);
                    return;
                default:
                    throw new AssertionError();
            }
        }

        /**
         * Streaming entry point; no streaming method exists here, so it always throws
         * AssertionError.
         */
        public StreamObserver<Req> invoke(StreamObserver<Resp> streamObserver) {
            int methodId = this.methodId;
            throw new AssertionError();
        }
    }

    public static abstract class AndroidVersionImplBase implements BindableService {
        /**
         * Default for subclasses that do not override it: the call fails with an UNIMPLEMENTED
         * status.
         */
        public void findLastUpdate(AndroidVersionFindLastUpdateReq request, StreamObserver<AndroidVersionRes> responseObserver) {
            ServerCalls.asyncUnimplementedUnaryCall(AndroidVersionGrpc.getFindLastUpdateMethod(), responseObserver);
        }

        public final ServerServiceDefinition bindService() {
            // Registers handler id 0 under the FindLastUpdate descriptor, wrapped by
            // asyncUnaryCall so each call delivers one request and one response observer to the
            // handler.
            return ServerServiceDefinition.builder(AndroidVersionGrpc.getServiceDescriptor()).addMethod(AndroidVersionGrpc.getFindLastUpdateMethod(), ServerCalls.asyncUnaryCall(new MethodHandlers(this, 0))).build();
        }
    }

    public static final class AndroidVersionStub extends AbstractAsyncStub<AndroidVersionStub> {
        private AndroidVersionStub(Channel channel, CallOptions callOptions) {
            super(channel, callOptions);
        }

        /**
         * Used by the inherited withX methods to copy the stub with new call options.
         */
        protected AndroidVersionStub build(Channel channel, CallOptions callOptions) {
            return new AndroidVersionStub(channel, callOptions);
        }

        public void findLastUpdate(AndroidVersionFindLastUpdateReq request, StreamObserver<AndroidVersionRes> responseObserver) {
            // Non-blocking: results and errors arrive on responseObserver.
            ClientCalls.asyncUnaryCall(getChannel().newCall(AndroidVersionGrpc.getFindLastUpdateMethod(), getCallOptions()), request, responseObserver);
        }
    }

    public static final class AndroidVersionBlockingStub extends AbstractBlockingStub<AndroidVersionBlockingStub> {
        private AndroidVersionBlockingStub(Channel channel, CallOptions callOptions) {
            super(channel, callOptions);
        }

        protected AndroidVersionBlockingStub build(Channel channel, CallOptions callOptions) {
            return new AndroidVersionBlockingStub(channel, callOptions);
        }

        public AndroidVersionRes findLastUpdate(AndroidVersionFindLastUpdateReq request) {
            // Blocks the calling thread until the response arrives; a failed call surfaces as a
            // StatusRuntimeException.
            return ClientCalls.blockingUnaryCall(getChannel(), AndroidVersionGrpc.getFindLastUpdateMethod(), getCallOptions(), request);
        }
    }

    public static final class AndroidVersionFutureStub extends AbstractFutureStub<AndroidVersionFutureStub> {
        private AndroidVersionFutureStub(Channel channel, CallOptions callOptions) {
            super(channel, callOptions);
        }

        protected AndroidVersionFutureStub build(Channel channel, CallOptions callOptions) {
            return new AndroidVersionFutureStub(channel, callOptions);
        }

        public ListenableFuture<AndroidVersionRes> findLastUpdate(AndroidVersionFindLastUpdateReq request) {
            // Returns at once; the future completes with the response or fails with the call's
            // status.
            return ClientCalls.futureUnaryCall(getChannel().newCall(AndroidVersionGrpc.getFindLastUpdateMethod(), getCallOptions()), request);
        }
    }

    /**
     * Factories let the inherited static newStub build the right stub type with default call
     * options.
     */
    private static class AsyncStubFactory implements AbstractStub.StubFactory<AndroidVersionStub> {
        AsyncStubFactory() {
        }

        public AndroidVersionStub newStub(Channel channel, CallOptions callOptions) {
            return new AndroidVersionStub(channel, callOptions);
        }
    }

    private static class BlockingStubFactory implements AbstractStub.StubFactory<AndroidVersionBlockingStub> {
        BlockingStubFactory() {
        }

        public AndroidVersionBlockingStub newStub(Channel channel, CallOptions callOptions) {
            return new AndroidVersionBlockingStub(channel, callOptions);
        }
    }

    private static class FutureStubFactory implements AbstractStub.StubFactory<AndroidVersionFutureStub> {
        FutureStubFactory() {
        }

        public AndroidVersionFutureStub newStub(Channel channel, CallOptions callOptions) {
            return new AndroidVersionFutureStub(channel, callOptions);
        }
    }

    /**
     * Holder for static members only; never instantiated.
     */
    private AndroidVersionGrpc() {
    }

    public static MethodDescriptor<AndroidVersionFindLastUpdateReq, AndroidVersionRes> getFindLastUpdateMethod() {
        MethodDescriptor<AndroidVersionFindLastUpdateReq, AndroidVersionRes> result = getFindLastUpdateMethod;
        if (result == null) {
            // Re-read under the lock so that racing threads build the descriptor only once.
            synchronized (AndroidVersionGrpc.class) {
                result = getFindLastUpdateMethod;
                if (result == null) {
                    // generateFullMethodName joins service and method with a slash, giving
                    // androidApi.AndroidVersion/FindLastUpdate; the marshallers take default
                    // instances to know which message types to parse.
                    result = MethodDescriptor.<AndroidVersionFindLastUpdateReq, AndroidVersionRes>newBuilder().setType(MethodDescriptor.MethodType.UNARY).setFullMethodName(MethodDescriptor.generateFullMethodName("androidApi.AndroidVersion", "FindLastUpdate")).setSampledToLocalTracing(true).setRequestMarshaller(ProtoLiteUtils.marshaller(AndroidVersionFindLastUpdateReq.getDefaultInstance())).setResponseMarshaller(ProtoLiteUtils.marshaller(AndroidVersionRes.getDefaultInstance())).build();
                    getFindLastUpdateMethod = result;
                }
            }
        }
        return result;
    }

    public static AndroidVersionStub newStub(Channel channel) {
        return AndroidVersionStub.newStub(new AsyncStubFactory(), channel);
    }

    public static AndroidVersionBlockingStub newBlockingStub(Channel channel) {
        return AndroidVersionBlockingStub.newStub(new BlockingStubFactory(), channel);
    }

    public static AndroidVersionFutureStub newFutureStub(Channel channel) {
        return AndroidVersionFutureStub.newStub(new FutureStubFactory(), channel);
    }

    public static ServiceDescriptor getServiceDescriptor() {
        ServiceDescriptor result = serviceDescriptor;
        if (result == null) {
            synchronized (AndroidVersionGrpc.class) {
                result = serviceDescriptor;
                if (result == null) {
                    // Lists the single method under the service name, built on first use with the
                    // same double-checked locking.
                    result = ServiceDescriptor.newBuilder("androidApi.AndroidVersion").addMethod(getFindLastUpdateMethod()).build();
                    serviceDescriptor = result;
                }
            }
        }
        return result;
    }
}
