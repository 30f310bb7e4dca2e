/*
 * Defines the client and server plumbing for a gRPC service of nine unary RPCs whose messages
 * travel as protobuf-lite. Each RPC's MethodDescriptor is built lazily, kept in a volatile static
 * field and handed out by a getter. The three client stubs, the server base class and the service
 * descriptor all fetch descriptors through those getters, so one instance per RPC is shared across
 * the process. A client builds a stub over a Channel, and each stub method opens a call for one
 * descriptor using the stub's CallOptions. On the server, a subclass of TransactionImplBase
 * overrides the RPCs it serves, and bindService pairs each descriptor with a MethodHandlers
 * carrying a numeric id whose switch routes each request back to the matching override.
 */
package io.grpc.transaction;

import static io.grpc.MethodDescriptor.generateFullMethodName;

/**
 * Acts only as a holder for static descriptors, stub factories and nested types. All shared state
 * lives in volatile static fields that are written once, under this class's monitor, by the
 * getters below.
 */
public final class TransactionGrpc {

    /**
     * Private, so the class is used only through its static members and nested types and is never
     * instantiated.
     */
    private TransactionGrpc() {}

    /**
     * Service name used by getServiceDescriptor. Each descriptor getter spells the same string as
     * a literal, and ServiceDescriptor's builder rejects a method whose service part differs from
     * this name. Renaming the service therefore means changing this constant and every literal
     * together.
     */
    public static final String SERVICE_NAME = "androidTrxService.Transaction";

    // Static method descriptors that strictly reflect the proto.
    private static volatile io.grpc.MethodDescriptor<CreateTRXReq,
    Response> getCreateTRXMethod;

    /**
     * Returns the unary CreateTRX descriptor, built on the first call with double-checked locking.
     * Every caller on any thread receives the same instance, which the stubs, bindService and
     * getServiceDescriptor all rely on.
     */
    public static io.grpc.MethodDescriptor<CreateTRXReq,
    Response> getCreateTRXMethod() {
        // Local copy lets the fast path read the volatile field once and return exactly that
        // value, without rereading a field another thread may be writing.
        io.grpc.MethodDescriptor<CreateTRXReq, Response> getCreateTRXMethod;
        // Unlocked first check: once the field is set, callers skip the monitor entirely, so
        // steady-state calls cost one volatile read.
        if ((getCreateTRXMethod = TransactionGrpc.getCreateTRXMethod) == null) {
            // Locks the class monitor, the same one every other getter and getServiceDescriptor
            // use. Java monitors are reentrant, so getServiceDescriptor can call these getters
            // while it already holds the lock.
            synchronized (TransactionGrpc.class) {
                // Second check under the lock: a thread that waited here while another thread
                // built the descriptor takes that instance instead of building a second one.
                if ((getCreateTRXMethod = TransactionGrpc.getCreateTRXMethod) == null) {
                    // Chained assignment stores the new descriptor in both the volatile field and
                    // the local. The volatile write makes the fully built object visible to
                    // threads on the unlocked path. The full name comes out as the service name, a
                    // slash, then "CreateTRX". Each marshaller serializes with the message's own
                    // encoding and parses replies with the parser of the default instance it is
                    // given.
                    TransactionGrpc.getCreateTRXMethod = getCreateTRXMethod =
                            io.grpc.MethodDescriptor.<CreateTRXReq, Response>newBuilder()
                            .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                            .setFullMethodName(generateFullMethodName(
                            "androidTrxService.Transaction", "CreateTRX"))
                            .setSampledToLocalTracing(true)
                            .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                            CreateTRXReq.getDefaultInstance()))
                            .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                            Response.getDefaultInstance()))
                            .build();
                }
            }
        }
        // Non-null on every path: either the value read before the lock or the one just built or
        // read under it.
        return getCreateTRXMethod;
    }

    /**
     * Cached CreateTRXPostpaid descriptor: null until its getter first runs, then set once and
     * never reassigned.
     */
    private static volatile io.grpc.MethodDescriptor<CreateTRXPostpaidReq,
    Response> getCreateTRXPostpaidMethod;

    /**
     * Same lazy pattern as getCreateTRXMethod, with CreateTRXPostpaidReq requests. It shares the
     * Response type with CreateTRX, so the full method name is what tells the two apart on the
     * wire and on the server.
     */
    public static io.grpc.MethodDescriptor<CreateTRXPostpaidReq,
    Response> getCreateTRXPostpaidMethod() {
        io.grpc.MethodDescriptor<CreateTRXPostpaidReq, Response> getCreateTRXPostpaidMethod;
        if ((getCreateTRXPostpaidMethod = TransactionGrpc.getCreateTRXPostpaidMethod) == null) {
            synchronized (TransactionGrpc.class) {
                if ((getCreateTRXPostpaidMethod = TransactionGrpc.getCreateTRXPostpaidMethod) == null) {
                    TransactionGrpc.getCreateTRXPostpaidMethod = getCreateTRXPostpaidMethod =
                            io.grpc.MethodDescriptor.<CreateTRXPostpaidReq, Response>newBuilder()
                            .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                            .setFullMethodName(generateFullMethodName(
                            "androidTrxService.Transaction", "CreateTRXPostpaid"))
                            .setSampledToLocalTracing(true)
                            .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                            CreateTRXPostpaidReq.getDefaultInstance()))
                            .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                            Response.getDefaultInstance()))
                            .build();
                }
            }
        }
        return getCreateTRXPostpaidMethod;
    }

    /**
     * Cached ListInvoiceByStatus descriptor, written once under the class lock.
     */
    private static volatile io.grpc.MethodDescriptor<ListInvoiceByStatusRequest,
    Response> getListInvoiceByStatusMethod;

    /**
     * Builds the ListInvoiceByStatus descriptor on the first call. Replies use the same Response
     * marshaller setup as the two create RPCs, so client code cannot tell from the reply type
     * which of these RPCs produced it.
     */
    public static io.grpc.MethodDescriptor<ListInvoiceByStatusRequest,
    Response> getListInvoiceByStatusMethod() {
        io.grpc.MethodDescriptor<ListInvoiceByStatusRequest, Response> getListInvoiceByStatusMethod;
        if ((getListInvoiceByStatusMethod = TransactionGrpc.getListInvoiceByStatusMethod) == null) {
            synchronized (TransactionGrpc.class) {
                if ((getListInvoiceByStatusMethod = TransactionGrpc.getListInvoiceByStatusMethod) == null) {
                    TransactionGrpc.getListInvoiceByStatusMethod = getListInvoiceByStatusMethod =
                            io.grpc.MethodDescriptor.<ListInvoiceByStatusRequest, Response>newBuilder()
                            .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                            .setFullMethodName(generateFullMethodName(
                            "androidTrxService.Transaction", "ListInvoiceByStatus"))
                            .setSampledToLocalTracing(true)
                            .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                            ListInvoiceByStatusRequest.getDefaultInstance()))
                            .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                            Response.getDefaultInstance()))
                            .build();
                }
            }
        }
        return getListInvoiceByStatusMethod;
    }

    /**
     * Cached ListInvoiceDetail descriptor; null until first requested.
     */
    private static volatile io.grpc.MethodDescriptor<ListInvoiceDetailRequest,
    Response> getListInvoiceDetailMethod;

    /**
     * Lazily builds the ListInvoiceDetail descriptor with ListInvoiceDetailRequest in and Response
     * out, locking the same monitor as the other getters.
     */
    public static io.grpc.MethodDescriptor<ListInvoiceDetailRequest,
    Response> getListInvoiceDetailMethod() {
        io.grpc.MethodDescriptor<ListInvoiceDetailRequest, Response> getListInvoiceDetailMethod;
        if ((getListInvoiceDetailMethod = TransactionGrpc.getListInvoiceDetailMethod) == null) {
            synchronized (TransactionGrpc.class) {
                if ((getListInvoiceDetailMethod = TransactionGrpc.getListInvoiceDetailMethod) == null) {
                    TransactionGrpc.getListInvoiceDetailMethod = getListInvoiceDetailMethod =
                            io.grpc.MethodDescriptor.<ListInvoiceDetailRequest, Response>newBuilder()
                            .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                            .setFullMethodName(generateFullMethodName(
                            "androidTrxService.Transaction", "ListInvoiceDetail"))
                            .setSampledToLocalTracing(true)
                            .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                            ListInvoiceDetailRequest.getDefaultInstance()))
                            .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                            Response.getDefaultInstance()))
                            .build();
                }
            }
        }
        return getListInvoiceDetailMethod;
    }

    /**
     * Cached TrackingInvoiceByZonid descriptor; null until first requested.
     */
    private static volatile io.grpc.MethodDescriptor<TrackingInvoiceByZonidRequest,
    Response> getTrackingInvoiceByZonidMethod;

    /**
     * Lazily builds the TrackingInvoiceByZonid descriptor. It is the last of the five RPCs that
     * reply with the shared Response message.
     */
    public static io.grpc.MethodDescriptor<TrackingInvoiceByZonidRequest,
    Response> getTrackingInvoiceByZonidMethod() {
        io.grpc.MethodDescriptor<TrackingInvoiceByZonidRequest, Response> getTrackingInvoiceByZonidMethod;
        if ((getTrackingInvoiceByZonidMethod = TransactionGrpc.getTrackingInvoiceByZonidMethod) == null) {
            synchronized (TransactionGrpc.class) {
                if ((getTrackingInvoiceByZonidMethod = TransactionGrpc.getTrackingInvoiceByZonidMethod) == null) {
                    TransactionGrpc.getTrackingInvoiceByZonidMethod = getTrackingInvoiceByZonidMethod =
                            io.grpc.MethodDescriptor.<TrackingInvoiceByZonidRequest, Response>newBuilder()
                            .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                            .setFullMethodName(generateFullMethodName(
                            "androidTrxService.Transaction", "TrackingInvoiceByZonid"))
                            .setSampledToLocalTracing(true)
                            .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                            TrackingInvoiceByZonidRequest.getDefaultInstance()))
                            .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                            Response.getDefaultInstance()))
                            .build();
                }
            }
        }
        return getTrackingInvoiceByZonidMethod;
    }

    /**
     * Cached Inquiry descriptor; null until first requested.
     */
    private static volatile io.grpc.MethodDescriptor<InquiryRequest,
    InquiryResponse> getInquiryMethod;

    /**
     * Lazily builds the Inquiry descriptor, the first RPC here with its own reply type,
     * InquiryResponse, whose default instance supplies the reply parser.
     */
    public static io.grpc.MethodDescriptor<InquiryRequest,
    InquiryResponse> getInquiryMethod() {
        io.grpc.MethodDescriptor<InquiryRequest, InquiryResponse> getInquiryMethod;
        if ((getInquiryMethod = TransactionGrpc.getInquiryMethod) == null) {
            synchronized (TransactionGrpc.class) {
                if ((getInquiryMethod = TransactionGrpc.getInquiryMethod) == null) {
                    TransactionGrpc.getInquiryMethod = getInquiryMethod =
                            io.grpc.MethodDescriptor.<InquiryRequest, InquiryResponse>newBuilder()
                            .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                            .setFullMethodName(generateFullMethodName(
                            "androidTrxService.Transaction", "Inquiry"))
                            .setSampledToLocalTracing(true)
                            .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                            InquiryRequest.getDefaultInstance()))
                            .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                            InquiryResponse.getDefaultInstance()))
                            .build();
                }
            }
        }
        return getInquiryMethod;
    }

    /**
     * Cached InquiryGame descriptor; null until first requested.
     */
    private static volatile io.grpc.MethodDescriptor<InquiryGameRequest,
    InquiryGameResponse> getInquiryGameMethod;

    /**
     * Lazily builds the InquiryGame descriptor with dedicated request and reply messages, using
     * the same locking and tracing flag as the rest.
     */
    public static io.grpc.MethodDescriptor<InquiryGameRequest,
    InquiryGameResponse> getInquiryGameMethod() {
        io.grpc.MethodDescriptor<InquiryGameRequest, InquiryGameResponse> getInquiryGameMethod;
        if ((getInquiryGameMethod = TransactionGrpc.getInquiryGameMethod) == null) {
            synchronized (TransactionGrpc.class) {
                if ((getInquiryGameMethod = TransactionGrpc.getInquiryGameMethod) == null) {
                    TransactionGrpc.getInquiryGameMethod = getInquiryGameMethod =
                            io.grpc.MethodDescriptor.<InquiryGameRequest, InquiryGameResponse>newBuilder()
                            .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                            .setFullMethodName(generateFullMethodName(
                            "androidTrxService.Transaction", "InquiryGame"))
                            .setSampledToLocalTracing(true)
                            .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                            InquiryGameRequest.getDefaultInstance()))
                            .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                            InquiryGameResponse.getDefaultInstance()))
                            .build();
                }
            }
        }
        return getInquiryGameMethod;
    }

    /**
     * Cached ListVoucher descriptor; null until first requested.
     */
    private static volatile io.grpc.MethodDescriptor<ListVoucherRequest,
    ListVoucherResponse> getListVoucherMethod;

    /**
     * Lazily builds the ListVoucher descriptor pairing ListVoucherRequest with
     * ListVoucherResponse.
     */
    public static io.grpc.MethodDescriptor<ListVoucherRequest,
    ListVoucherResponse> getListVoucherMethod() {
        io.grpc.MethodDescriptor<ListVoucherRequest, ListVoucherResponse> getListVoucherMethod;
        if ((getListVoucherMethod = TransactionGrpc.getListVoucherMethod) == null) {
            synchronized (TransactionGrpc.class) {
                if ((getListVoucherMethod = TransactionGrpc.getListVoucherMethod) == null) {
                    TransactionGrpc.getListVoucherMethod = getListVoucherMethod =
                            io.grpc.MethodDescriptor.<ListVoucherRequest, ListVoucherResponse>newBuilder()
                            .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                            .setFullMethodName(generateFullMethodName(
                            "androidTrxService.Transaction", "ListVoucher"))
                            .setSampledToLocalTracing(true)
                            .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                            ListVoucherRequest.getDefaultInstance()))
                            .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                            ListVoucherResponse.getDefaultInstance()))
                            .build();
                }
            }
        }
        return getListVoucherMethod;
    }

    /**
     * Cached UpdateVoucher descriptor; null until first requested.
     */
    private static volatile io.grpc.MethodDescriptor<UpdateVoucherRequest,
    UpdateVoucherResponse> getUpdateVoucherMethod;

    /**
     * Lazily builds the UpdateVoucher descriptor, the last of the nine getters that
     * getServiceDescriptor and bindService enumerate.
     */
    public static io.grpc.MethodDescriptor<UpdateVoucherRequest,
    UpdateVoucherResponse> getUpdateVoucherMethod() {
        io.grpc.MethodDescriptor<UpdateVoucherRequest, UpdateVoucherResponse> getUpdateVoucherMethod;
        if ((getUpdateVoucherMethod = TransactionGrpc.getUpdateVoucherMethod) == null) {
            synchronized (TransactionGrpc.class) {
                if ((getUpdateVoucherMethod = TransactionGrpc.getUpdateVoucherMethod) == null) {
                    TransactionGrpc.getUpdateVoucherMethod = getUpdateVoucherMethod =
                            io.grpc.MethodDescriptor.<UpdateVoucherRequest, UpdateVoucherResponse>newBuilder()
                            .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                            .setFullMethodName(generateFullMethodName(
                            "androidTrxService.Transaction", "UpdateVoucher"))
                            .setSampledToLocalTracing(true)
                            .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                            UpdateVoucherRequest.getDefaultInstance()))
                            .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                            UpdateVoucherResponse.getDefaultInstance()))
                            .build();
                }
            }
        }
        return getUpdateVoucherMethod;
    }

    /**
     * Creates a new async stub that supports all call types for the service
     */
    public static TransactionStub newStub(io.grpc.Channel channel) {
        // Factory through which the stub base class creates the instance; the same factory's logic
        // is mirrored by build() when derived stubs are made later.
        io.grpc.stub.AbstractStub.StubFactory<TransactionStub> factory =
                new io.grpc.stub.AbstractStub.StubFactory<TransactionStub>() {
                    @java.lang.Override
                    public TransactionStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
                        return new TransactionStub(channel, callOptions);
                    }
                };
        // Delegates to the base class, which supplies the initial call options, starting from the
        // defaults, before invoking the factory.
        return TransactionStub.newStub(factory, channel);
    }

    /**
     * Creates a new blocking-style stub that supports unary and streaming output calls on the service
     */
    public static TransactionBlockingStub newBlockingStub(
            io.grpc.Channel channel) {
        // Factory for the blocking stub, following the same pattern as newStub.
        io.grpc.stub.AbstractStub.StubFactory<TransactionBlockingStub> factory =
                new io.grpc.stub.AbstractStub.StubFactory<TransactionBlockingStub>() {
                    @java.lang.Override
                    public TransactionBlockingStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
                        return new TransactionBlockingStub(channel, callOptions);
                    }
                };
        // Base-class helper supplies the starting call options for a blocking stub and calls the
        // factory above.
        return TransactionBlockingStub.newStub(factory, channel);
    }

    /**
     * Creates a new ListenableFuture-style stub that supports unary calls on the service
     */
    public static TransactionFutureStub newFutureStub(
            io.grpc.Channel channel) {
        // Factory for the future stub, following the same pattern as newStub.
        io.grpc.stub.AbstractStub.StubFactory<TransactionFutureStub> factory =
                new io.grpc.stub.AbstractStub.StubFactory<TransactionFutureStub>() {
                    @java.lang.Override
                    public TransactionFutureStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
                        return new TransactionFutureStub(channel, callOptions);
                    }
                };
        // Base-class helper supplies the starting call options for a future stub and calls the
        // factory above.
        return TransactionFutureStub.newStub(factory, channel);
    }

    /**
     * Cached descriptor listing all nine RPCs, built lazily by getServiceDescriptor and read by
     * bindService.
     */
    private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

    /**
     * Returns the whole-service descriptor, built once with the same double-checked locking as the
     * method getters.
     */
    public static io.grpc.ServiceDescriptor getServiceDescriptor() {
        // Single volatile read for the fast path; the result is returned without locking when
        // already set.
        io.grpc.ServiceDescriptor result = serviceDescriptor;
        if (result == null) {
            synchronized (TransactionGrpc.class) {
                // Rereads under the lock so a descriptor built by another thread while this one
                // waited is reused rather than replaced.
                result = serviceDescriptor;
                if (result == null) {
                    // Adds every method descriptor through its getter, which may build that
                    // descriptor right now. This is safe inside the lock because the monitor is
                    // reentrant. The builder checks that each method's service part equals
                    // SERVICE_NAME and that no method name appears twice, so a new RPC must be
                    // added here with the matching literal.
                    serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
                            .addMethod(getCreateTRXMethod())
                            .addMethod(getCreateTRXPostpaidMethod())
                            .addMethod(getListInvoiceByStatusMethod())
                            .addMethod(getListInvoiceDetailMethod())
                            .addMethod(getTrackingInvoiceByZonidMethod())
                            .addMethod(getInquiryMethod())
                            .addMethod(getInquiryGameMethod())
                            .addMethod(getListVoucherMethod())
                            .addMethod(getUpdateVoucherMethod())
                            .build();
                }
            }
        }
        // Never null: the cached descriptor or the one just built.
        return result;
    }

    /**
     * Server base class: subclass it, override the RPCs the service supports and register the
     * instance with a server, which calls bindService. Any RPC left as is answers with an
     * UNIMPLEMENTED status instead of throwing.
     */
    public static abstract class TransactionImplBase implements io.grpc.BindableService {

        /**
         * Default CreateTRX handler: ignores the request and closes the call with UNIMPLEMENTED.
         * An override must finish the call by calling onNext once and then onCompleted, or
         * onError, on responseObserver.
         */
        public void createTRX(CreateTRXReq request,
                              io.grpc.stub.StreamObserver<Response> responseObserver) {
            io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getCreateTRXMethod(), responseObserver);
        }

        public void createTRXPostpaid(CreateTRXPostpaidReq request,
                                      io.grpc.stub.StreamObserver<Response> responseObserver) {
            io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getCreateTRXPostpaidMethod(), responseObserver);
        }

        public void listInvoiceByStatus(ListInvoiceByStatusRequest request,
                                        io.grpc.stub.StreamObserver<Response> responseObserver) {
            io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getListInvoiceByStatusMethod(), responseObserver);
        }

        public void listInvoiceDetail(ListInvoiceDetailRequest request,
                                      io.grpc.stub.StreamObserver<Response> responseObserver) {
            io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getListInvoiceDetailMethod(), responseObserver);
        }

        public void trackingInvoiceByZonid(TrackingInvoiceByZonidRequest request,
                                           io.grpc.stub.StreamObserver<Response> responseObserver) {
            io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getTrackingInvoiceByZonidMethod(), responseObserver);
        }

        /**
         * Default handler for Inquiry; its observer is typed on InquiryResponse, so an override
         * must emit that type and not Response.
         */
        public void inquiry(InquiryRequest request,
                            io.grpc.stub.StreamObserver<InquiryResponse> responseObserver) {
            io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getInquiryMethod(), responseObserver);
        }

        public void inquiryGame(InquiryGameRequest request,
                                io.grpc.stub.StreamObserver<InquiryGameResponse> responseObserver) {
            io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getInquiryGameMethod(), responseObserver);
        }

        public void listVoucher(ListVoucherRequest request,
                                io.grpc.stub.StreamObserver<ListVoucherResponse> responseObserver) {
            io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getListVoucherMethod(), responseObserver);
        }

        /**
         * Default handler for UpdateVoucher. Like the other eight, it looks up its descriptor only
         * to name the method in the UNIMPLEMENTED status.
         */
        public void updateVoucher(UpdateVoucherRequest request,
                                  io.grpc.stub.StreamObserver<UpdateVoucherResponse> responseObserver) {
            io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getUpdateVoucherMethod(), responseObserver);
        }

        /**
         * Final, so subclasses cannot change the routing. It pairs each descriptor with a unary
         * handler carrying that RPC's METHODID. The id passed here must be the one whose switch
         * case casts to that descriptor's request and response types; a mismatch compiles but
         * fails with ClassCastException when a call arrives. The definition builder also requires
         * handlers for exactly the methods in getServiceDescriptor, so a descriptor added there
         * but not here fails when bindService runs.
         */
        @java.lang.Override public final io.grpc.ServerServiceDefinition bindService() {
            // Each MethodHandlers holds this instance, so incoming calls reach the subclass
            // overrides through ordinary virtual dispatch.
            return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
                    .addMethod(
                    getCreateTRXMethod(),
                    io.grpc.stub.ServerCalls.asyncUnaryCall(
                            new MethodHandlers<
                                    CreateTRXReq,
                                    Response>(
                                    this, METHODID_CREATE_TRX)))
                    .addMethod(
                    getCreateTRXPostpaidMethod(),
                    io.grpc.stub.ServerCalls.asyncUnaryCall(
                            new MethodHandlers<
                                    CreateTRXPostpaidReq,
                                    Response>(
                                    this, METHODID_CREATE_TRXPOSTPAID)))
                    .addMethod(
                    getListInvoiceByStatusMethod(),
                    io.grpc.stub.ServerCalls.asyncUnaryCall(
                            new MethodHandlers<
                                    ListInvoiceByStatusRequest,
                                    Response>(
                                    this, METHODID_LIST_INVOICE_BY_STATUS)))
                    .addMethod(
                    getListInvoiceDetailMethod(),
                    io.grpc.stub.ServerCalls.asyncUnaryCall(
                            new MethodHandlers<
                                    ListInvoiceDetailRequest,
                                    Response>(
                                    this, METHODID_LIST_INVOICE_DETAIL)))
                    .addMethod(
                    getTrackingInvoiceByZonidMethod(),
                    io.grpc.stub.ServerCalls.asyncUnaryCall(
                            new MethodHandlers<
                                    TrackingInvoiceByZonidRequest,
                                    Response>(
                                    this, METHODID_TRACKING_INVOICE_BY_ZONID)))
                    .addMethod(
                    getInquiryMethod(),
                    io.grpc.stub.ServerCalls.asyncUnaryCall(
                            new MethodHandlers<
                                    InquiryRequest,
                                    InquiryResponse>(
                                    this, METHODID_INQUIRY)))
                    .addMethod(
                    getInquiryGameMethod(),
                    io.grpc.stub.ServerCalls.asyncUnaryCall(
                            new MethodHandlers<
                                    InquiryGameRequest,
                                    InquiryGameResponse>(
                                    this, METHODID_INQUIRY_GAME)))
                    .addMethod(
                    getListVoucherMethod(),
                    io.grpc.stub.ServerCalls.asyncUnaryCall(
                            new MethodHandlers<
                                    ListVoucherRequest,
                                    ListVoucherResponse>(
                                    this, METHODID_LIST_VOUCHER)))
                    .addMethod(
                    getUpdateVoucherMethod(),
                    io.grpc.stub.ServerCalls.asyncUnaryCall(
                            new MethodHandlers<
                                    UpdateVoucherRequest,
                                    UpdateVoucherResponse>(
                                    this, METHODID_UPDATE_VOUCHER)))
                    .build();
        }
    }

    /**
     * Async client stub: each method starts the call and returns at once, and the result arrives
     * through the StreamObserver passed in. Stubs are immutable; AbstractStub methods such as
     * withDeadline return new stubs made by build.
     */
    public static final class TransactionStub extends io.grpc.stub.AbstractAsyncStub<TransactionStub> {
        private TransactionStub(
                io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
            super(channel, callOptions);
        }

        /**
         * Used by the AbstractStub with-methods to copy this stub with a changed channel or
         * options. It must return this same class so chained calls keep the RPC methods.
         */
        @java.lang.Override
        protected TransactionStub build(
                io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
            return new TransactionStub(channel, callOptions);
        }

        /**
         * Opens a fresh ClientCall on each invocation with this stub's current options, sends the
         * single request, half-closes, and later delivers one reply or an error to
         * responseObserver.
         */
        public void createTRX(CreateTRXReq request,
                              io.grpc.stub.StreamObserver<Response> responseObserver) {
            io.grpc.stub.ClientCalls.asyncUnaryCall(
                    getChannel().newCall(getCreateTRXMethod(), getCallOptions()), request, responseObserver);
        }

        /**
         * Same flow as createTRX for the CreateTRXPostpaid descriptor; the observer receives the
         * shared Response type.
         */
        public void createTRXPostpaid(CreateTRXPostpaidReq request,
                                      io.grpc.stub.StreamObserver<Response> responseObserver) {
            io.grpc.stub.ClientCalls.asyncUnaryCall(
                    getChannel().newCall(getCreateTRXPostpaidMethod(), getCallOptions()), request, responseObserver);
        }

        public void listInvoiceByStatus(ListInvoiceByStatusRequest request,
                                        io.grpc.stub.StreamObserver<Response> responseObserver) {
            io.grpc.stub.ClientCalls.asyncUnaryCall(
                    getChannel().newCall(getListInvoiceByStatusMethod(), getCallOptions()), request, responseObserver);
        }

        public void listInvoiceDetail(ListInvoiceDetailRequest request,
                                      io.grpc.stub.StreamObserver<Response> responseObserver) {
            io.grpc.stub.ClientCalls.asyncUnaryCall(
                    getChannel().newCall(getListInvoiceDetailMethod(), getCallOptions()), request, responseObserver);
        }

        public void trackingInvoiceByZonid(TrackingInvoiceByZonidRequest request,
                                           io.grpc.stub.StreamObserver<Response> responseObserver) {
            io.grpc.stub.ClientCalls.asyncUnaryCall(
                    getChannel().newCall(getTrackingInvoiceByZonidMethod(), getCallOptions()), request, responseObserver);
        }

        /**
         * Async Inquiry call; responseObserver receives an InquiryResponse or the error status.
         */
        public void inquiry(InquiryRequest request,
                            io.grpc.stub.StreamObserver<InquiryResponse> responseObserver) {
            io.grpc.stub.ClientCalls.asyncUnaryCall(
                    getChannel().newCall(getInquiryMethod(), getCallOptions()), request, responseObserver);
        }

        public void inquiryGame(InquiryGameRequest request,
                                io.grpc.stub.StreamObserver<InquiryGameResponse> responseObserver) {
            io.grpc.stub.ClientCalls.asyncUnaryCall(
                    getChannel().newCall(getInquiryGameMethod(), getCallOptions()), request, responseObserver);
        }

        public void listVoucher(ListVoucherRequest request,
                                io.grpc.stub.StreamObserver<ListVoucherResponse> responseObserver) {
            io.grpc.stub.ClientCalls.asyncUnaryCall(
                    getChannel().newCall(getListVoucherMethod(), getCallOptions()), request, responseObserver);
        }

        /**
         * Async UpdateVoucher call; each invocation is an independent ClientCall, so concurrent
         * calls on one stub do not share state.
         */
        public void updateVoucher(UpdateVoucherRequest request,
                                  io.grpc.stub.StreamObserver<UpdateVoucherResponse> responseObserver) {
            io.grpc.stub.ClientCalls.asyncUnaryCall(
                    getChannel().newCall(getUpdateVoucherMethod(), getCallOptions()), request, responseObserver);
        }
    }

    /**
     * Blocking client stub: each method waits on the calling thread until the reply arrives and
     * returns it, or throws StatusRuntimeException when the call ends with a non-OK status.
     */
    public static final class TransactionBlockingStub extends io.grpc.stub.AbstractBlockingStub<TransactionBlockingStub> {
        private TransactionBlockingStub(
                io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
            super(channel, callOptions);
        }

        /**
         * Used by the AbstractStub with-methods to copy this stub with changed channel or options.
         */
        @java.lang.Override
        protected TransactionBlockingStub build(
                io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
            return new TransactionBlockingStub(channel, callOptions);
        }

        /**
         * Passes the channel rather than a ClientCall, so blockingUnaryCall creates the call
         * itself and waits for its single reply.
         */
        public Response createTRX(CreateTRXReq request) {
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getCreateTRXMethod(), getCallOptions(), request);
        }

        public Response createTRXPostpaid(CreateTRXPostpaidReq request) {
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getCreateTRXPostpaidMethod(), getCallOptions(), request);
        }

        public Response listInvoiceByStatus(ListInvoiceByStatusRequest request) {
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getListInvoiceByStatusMethod(), getCallOptions(), request);
        }

        public Response listInvoiceDetail(ListInvoiceDetailRequest request) {
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getListInvoiceDetailMethod(), getCallOptions(), request);
        }

        public Response trackingInvoiceByZonid(TrackingInvoiceByZonidRequest request) {
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getTrackingInvoiceByZonidMethod(), getCallOptions(), request);
        }

        /**
         * Blocks until the Inquiry reply arrives; deadlines come only from this stub's
         * CallOptions, so without one the thread can wait indefinitely.
         */
        public InquiryResponse inquiry(InquiryRequest request) {
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getInquiryMethod(), getCallOptions(), request);
        }

        public InquiryGameResponse inquiryGame(InquiryGameRequest request) {
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getInquiryGameMethod(), getCallOptions(), request);
        }

        public ListVoucherResponse listVoucher(ListVoucherRequest request) {
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getListVoucherMethod(), getCallOptions(), request);
        }

        /**
         * Blocking UpdateVoucher call, returning the decoded UpdateVoucherResponse.
         */
        public UpdateVoucherResponse updateVoucher(UpdateVoucherRequest request) {
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getUpdateVoucherMethod(), getCallOptions(), request);
        }
    }

    /**
     * Future client stub: each method returns a ListenableFuture that completes with the reply or
     * fails with the call's status; cancelling the future cancels the RPC.
     */
    public static final class TransactionFutureStub extends io.grpc.stub.AbstractFutureStub<TransactionFutureStub> {
        private TransactionFutureStub(
                io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
            super(channel, callOptions);
        }

        /**
         * Used by the AbstractStub with-methods to copy this stub with changed channel or options.
         */
        @java.lang.Override
        protected TransactionFutureStub build(
                io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
            return new TransactionFutureStub(channel, callOptions);
        }

        /**
         * Starts the CreateTRX call immediately; the returned future is the only handle to its
         * result.
         */
        public com.google.common.util.concurrent.ListenableFuture<Response> createTRX(
                CreateTRXReq request) {
            return io.grpc.stub.ClientCalls.futureUnaryCall(
                    getChannel().newCall(getCreateTRXMethod(), getCallOptions()), request);
        }

        public com.google.common.util.concurrent.ListenableFuture<Response> createTRXPostpaid(
                CreateTRXPostpaidReq request) {
            return io.grpc.stub.ClientCalls.futureUnaryCall(
                    getChannel().newCall(getCreateTRXPostpaidMethod(), getCallOptions()), request);
        }

        public com.google.common.util.concurrent.ListenableFuture<Response> listInvoiceByStatus(
                ListInvoiceByStatusRequest request) {
            return io.grpc.stub.ClientCalls.futureUnaryCall(
                    getChannel().newCall(getListInvoiceByStatusMethod(), getCallOptions()), request);
        }

        public com.google.common.util.concurrent.ListenableFuture<Response> listInvoiceDetail(
                ListInvoiceDetailRequest request) {
            return io.grpc.stub.ClientCalls.futureUnaryCall(
                    getChannel().newCall(getListInvoiceDetailMethod(), getCallOptions()), request);
        }

        public com.google.common.util.concurrent.ListenableFuture<Response> trackingInvoiceByZonid(
                TrackingInvoiceByZonidRequest request) {
            return io.grpc.stub.ClientCalls.futureUnaryCall(
                    getChannel().newCall(getTrackingInvoiceByZonidMethod(), getCallOptions()), request);
        }

        /**
         * Future form of Inquiry; the future's value type is InquiryResponse rather than the
         * shared Response.
         */
        public com.google.common.util.concurrent.ListenableFuture<InquiryResponse> inquiry(
                InquiryRequest request) {
            return io.grpc.stub.ClientCalls.futureUnaryCall(
                    getChannel().newCall(getInquiryMethod(), getCallOptions()), request);
        }

        public com.google.common.util.concurrent.ListenableFuture<InquiryGameResponse> inquiryGame(
                InquiryGameRequest request) {
            return io.grpc.stub.ClientCalls.futureUnaryCall(
                    getChannel().newCall(getInquiryGameMethod(), getCallOptions()), request);
        }

        public com.google.common.util.concurrent.ListenableFuture<ListVoucherResponse> listVoucher(
                ListVoucherRequest request) {
            return io.grpc.stub.ClientCalls.futureUnaryCall(
                    getChannel().newCall(getListVoucherMethod(), getCallOptions()), request);
        }

        /**
         * Future form of UpdateVoucher; like the others, it opens a new ClientCall on every
         * invocation.
         */
        public com.google.common.util.concurrent.ListenableFuture<UpdateVoucherResponse> updateVoucher(
                UpdateVoucherRequest request) {
            return io.grpc.stub.ClientCalls.futureUnaryCall(
                    getChannel().newCall(getUpdateVoucherMethod(), getCallOptions()), request);
        }
    }

    /**
     * Handler ids: bindService gives each RPC one of these values and MethodHandlers switches on
     * it, so every value must be distinct and have a matching case. They run 0 to 8, one per RPC.
     */
    private static final int METHODID_CREATE_TRX = 0;
    private static final int METHODID_CREATE_TRXPOSTPAID = 1;
    private static final int METHODID_LIST_INVOICE_BY_STATUS = 2;
    private static final int METHODID_LIST_INVOICE_DETAIL = 3;
    private static final int METHODID_TRACKING_INVOICE_BY_ZONID = 4;
    /**
     * Example: the Inquiry handler is created with 5, so invoke takes the METHODID_INQUIRY branch,
     * casts the request to InquiryRequest and calls inquiry.
     */
    private static final int METHODID_INQUIRY = 5;
    private static final int METHODID_INQUIRY_GAME = 6;
    private static final int METHODID_LIST_VOUCHER = 7;
    private static final int METHODID_UPDATE_VOUCHER = 8;

    /**
     * One class serves every RPC, keyed by methodId. It implements all four server call shapes,
     * but bindService wraps each instance with asyncUnaryCall, so only the unary invoke is
     * reached.
     */
    private static final class MethodHandlers<Req, Resp> implements
    io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
    io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
    io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
    io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
        /**
         * Service implementation every call is routed to; fixed when bindService creates the
         * handler.
         */
        private final TransactionImplBase serviceImpl;
        /**
         * One of the METHODID constants, chosen in bindService to match the descriptor this
         * handler is registered under.
         */
        private final int methodId;

        /**
         * Package-private constructor; bindService is the only code shown that creates handlers.
         */
        MethodHandlers(TransactionImplBase serviceImpl, int methodId) {
            this.serviceImpl = serviceImpl;
            this.methodId = methodId;
        }

        /**
         * Unary entry point: casts the erased request and observer to the concrete types of the
         * RPC selected by methodId and calls the matching override. The casts are unchecked, so
         * correctness rests on bindService pairing each id with its descriptor.
         */
        @java.lang.Override
        @java.lang.SuppressWarnings("unchecked")
        public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
            // Example: a handler with methodId 8 casts to UpdateVoucherRequest and an
            // UpdateVoucherResponse observer, then calls updateVoucher.
            switch (methodId) {
                case METHODID_CREATE_TRX:
                    serviceImpl.createTRX((CreateTRXReq) request,
                            (io.grpc.stub.StreamObserver<Response>) responseObserver);
                    break;
                case METHODID_CREATE_TRXPOSTPAID:
                    serviceImpl.createTRXPostpaid((CreateTRXPostpaidReq) request,
                            (io.grpc.stub.StreamObserver<Response>) responseObserver);
                    break;
                case METHODID_LIST_INVOICE_BY_STATUS:
                    serviceImpl.listInvoiceByStatus((ListInvoiceByStatusRequest) request,
                            (io.grpc.stub.StreamObserver<Response>) responseObserver);
                    break;
                case METHODID_LIST_INVOICE_DETAIL:
                    serviceImpl.listInvoiceDetail((ListInvoiceDetailRequest) request,
                            (io.grpc.stub.StreamObserver<Response>) responseObserver);
                    break;
                case METHODID_TRACKING_INVOICE_BY_ZONID:
                    serviceImpl.trackingInvoiceByZonid((TrackingInvoiceByZonidRequest) request,
                            (io.grpc.stub.StreamObserver<Response>) responseObserver);
                    break;
                case METHODID_INQUIRY:
                    serviceImpl.inquiry((InquiryRequest) request,
                            (io.grpc.stub.StreamObserver<InquiryResponse>) responseObserver);
                    break;
                case METHODID_INQUIRY_GAME:
                    serviceImpl.inquiryGame((InquiryGameRequest) request,
                            (io.grpc.stub.StreamObserver<InquiryGameResponse>) responseObserver);
                    break;
                case METHODID_LIST_VOUCHER:
                    serviceImpl.listVoucher((ListVoucherRequest) request,
                            (io.grpc.stub.StreamObserver<ListVoucherResponse>) responseObserver);
                    break;
                case METHODID_UPDATE_VOUCHER:
                    serviceImpl.updateVoucher((UpdateVoucherRequest) request,
                            (io.grpc.stub.StreamObserver<UpdateVoucherResponse>) responseObserver);
                    break;
                // Reached only for an id with no case, which bindService never passes, since every
                // id it uses has a case above.
                default:
                    throw new AssertionError();
            }
        }

        /**
         * Streaming entry point required by the streaming interfaces. The service has no streaming
         * RPCs, so the switch has no cases and any call throws AssertionError.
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
