/*
 * Client and server plumbing for a gRPC service named androidPaymentService.Payment with fifteen
 * remote methods, all unary: one request message in and one response out. Each method has one
 * MethodDescriptor, built lazily and cached in a volatile static field. The three client stubs
 * pass that descriptor and their Channel to ClientCalls. The server base class passes the same
 * descriptors to ServerCalls through bindService. On the server side, MethodHandlers turns a small
 * integer id back into a call on the matching overridable method of a PaymentImplBase subclass.
 * Every descriptor getter and getServiceDescriptor lock on the PaymentGrpc class object, so they
 * share one monitor.
 */
package io.grpc.deposit;

import static io.grpc.MethodDescriptor.generateFullMethodName;

import io.grpc.protobuf.lite.ProtoLiteUtils;

/**
 * Holds only static members and nested types. Callers reach the service through the descriptor
 * getters or the three stub factories, or by subclassing PaymentImplBase and registering an
 * instance with a server.
 */
public final class PaymentGrpc {

  /**
   * Private and empty, so the holder is never instantiated and every use goes through its static
   * members.
   */
  private PaymentGrpc() {}

  /**
   * Prefix of every full method name and the name given to the ServiceDescriptor.
   * generateFullMethodName joins it to a method name with a slash, so ListGroupPayment becomes
   * androidPaymentService.Payment/ListGroupPayment. Client and server must agree on this exact
   * string, or calls do not route and the server answers UNIMPLEMENTED.
   */
  public static final java.lang.String SERVICE_NAME = "androidPaymentService.Payment";

  /**
   * Cache for the ListGroupPayment descriptor. It stays null until the first getter call. It is
   * volatile so that a thread seeing a non-null value also sees the fully built descriptor behind
   * it.
   */
  private static volatile io.grpc.MethodDescriptor<io.grpc.deposit.ListGroupPaymentReq,
      io.grpc.deposit.Response> getListGroupPaymentMethod;

  /**
   * Builds the descriptor at most once using double-checked locking. An unlocked read serves the
   * common case, and only a thread that saw null takes the class lock and checks again before
   * building. Callers get the same instance on each call, and the stubs, bindService and
   * getServiceDescriptor all rely on that.
   */
  public static io.grpc.MethodDescriptor<io.grpc.deposit.ListGroupPaymentReq,
      io.grpc.deposit.Response> getListGroupPaymentMethod() {
    // Local shadow of the static field. The volatile field is read once on the fast path, and the
    // value returned is the same one that was checked.
    io.grpc.MethodDescriptor<io.grpc.deposit.ListGroupPaymentReq, io.grpc.deposit.Response> getListGroupPaymentMethod;
    // Fast path: once any thread has published the descriptor, no lock is taken.
    if ((getListGroupPaymentMethod = PaymentGrpc.getListGroupPaymentMethod) == null) {
      // The lock is the PaymentGrpc class object, shared by every descriptor getter and by
      // getServiceDescriptor. As a result, at most one descriptor is being built at a time across
      // the whole class.
      synchronized (PaymentGrpc.class) {
        // Second check under the lock. Without it, two threads that both saw null would each build
        // a descriptor, and one caller could keep a different instance from the one cached.
        if ((getListGroupPaymentMethod = PaymentGrpc.getListGroupPaymentMethod) == null) {
          // The chained assignment stores the finished descriptor in the volatile field and in the
          // local at once. Type UNARY means one request and one response. Local tracing sampling
          // is switched on. Both marshallers are protobuf-lite marshallers that use the message's
          // default instance as the prototype for parsing bytes read off the wire.
          PaymentGrpc.getListGroupPaymentMethod = getListGroupPaymentMethod =
              io.grpc.MethodDescriptor.<io.grpc.deposit.ListGroupPaymentReq, io.grpc.deposit.Response>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "ListGroupPayment"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(ProtoLiteUtils.marshaller(
                  io.grpc.deposit.ListGroupPaymentReq.getDefaultInstance()))
              .setResponseMarshaller(ProtoLiteUtils.marshaller(
                  io.grpc.deposit.Response.getDefaultInstance()))
              .build();
        }
      }
    }
    // Returns the local rather than rereading the field, which avoids a second volatile read.
    return getListGroupPaymentMethod;
  }

  /**
   * Cache for the ListHistoryPayment descriptor, with the same lifecycle as the one above: null
   * until first use, then fixed for as long as the class is loaded.
   */
  private static volatile io.grpc.MethodDescriptor<io.grpc.deposit.ListHistoryPaymentReq,
      io.grpc.deposit.Response> getListHistoryPaymentMethod;

  public static io.grpc.MethodDescriptor<io.grpc.deposit.ListHistoryPaymentReq,
      io.grpc.deposit.Response> getListHistoryPaymentMethod() {
    io.grpc.MethodDescriptor<io.grpc.deposit.ListHistoryPaymentReq, io.grpc.deposit.Response> getListHistoryPaymentMethod;
    if ((getListHistoryPaymentMethod = PaymentGrpc.getListHistoryPaymentMethod) == null) {
      synchronized (PaymentGrpc.class) {
        if ((getListHistoryPaymentMethod = PaymentGrpc.getListHistoryPaymentMethod) == null) {
          // Only the method name and the request type differ from ListGroupPayment. The reply is
          // parsed with a marshaller for the shared Response message, so both methods decode
          // replies into the same type.
          PaymentGrpc.getListHistoryPaymentMethod = getListHistoryPaymentMethod =
              io.grpc.MethodDescriptor.<io.grpc.deposit.ListHistoryPaymentReq, io.grpc.deposit.Response>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "ListHistoryPayment"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(ProtoLiteUtils.marshaller(
                  io.grpc.deposit.ListHistoryPaymentReq.getDefaultInstance()))
              .setResponseMarshaller(ProtoLiteUtils.marshaller(
                  io.grpc.deposit.Response.getDefaultInstance()))
              .build();
        }
      }
    }
    return getListHistoryPaymentMethod;
  }

  /**
   * Cache for the CreateDeposit descriptor. It is null until getCreateDepositMethod is first
   * called, whether directly by a stub or indirectly from bindService or getServiceDescriptor.
   */
  private static volatile io.grpc.MethodDescriptor<io.grpc.deposit.CreateDepositReq,
      io.grpc.deposit.Response> getCreateDepositMethod;

  public static io.grpc.MethodDescriptor<io.grpc.deposit.CreateDepositReq,
      io.grpc.deposit.Response> getCreateDepositMethod() {
    io.grpc.MethodDescriptor<io.grpc.deposit.CreateDepositReq, io.grpc.deposit.Response> getCreateDepositMethod;
    if ((getCreateDepositMethod = PaymentGrpc.getCreateDepositMethod) == null) {
      synchronized (PaymentGrpc.class) {
        if ((getCreateDepositMethod = PaymentGrpc.getCreateDepositMethod) == null) {
          // The full name resolves to androidPaymentService.Payment/CreateDeposit. The server
          // registers the same name, because bindService reads this same getter.
          PaymentGrpc.getCreateDepositMethod = getCreateDepositMethod =
              io.grpc.MethodDescriptor.<io.grpc.deposit.CreateDepositReq, io.grpc.deposit.Response>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "CreateDeposit"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(ProtoLiteUtils.marshaller(
                  io.grpc.deposit.CreateDepositReq.getDefaultInstance()))
              .setResponseMarshaller(ProtoLiteUtils.marshaller(
                  io.grpc.deposit.Response.getDefaultInstance()))
              .build();
        }
      }
    }
    return getCreateDepositMethod;
  }

  /**
   * Cache for the DepositPendingStatus descriptor. Its reply is again the shared Response message.
   */
  private static volatile io.grpc.MethodDescriptor<io.grpc.deposit.DepositPendingStatusReq,
      io.grpc.deposit.Response> getDepositPendingStatusMethod;

  public static io.grpc.MethodDescriptor<io.grpc.deposit.DepositPendingStatusReq,
      io.grpc.deposit.Response> getDepositPendingStatusMethod() {
    io.grpc.MethodDescriptor<io.grpc.deposit.DepositPendingStatusReq, io.grpc.deposit.Response> getDepositPendingStatusMethod;
    if ((getDepositPendingStatusMethod = PaymentGrpc.getDepositPendingStatusMethod) == null) {
      synchronized (PaymentGrpc.class) {
        if ((getDepositPendingStatusMethod = PaymentGrpc.getDepositPendingStatusMethod) == null) {
          // Changing the method name string here changes the wire name for client and server
          // together, since both sides read this one descriptor.
          PaymentGrpc.getDepositPendingStatusMethod = getDepositPendingStatusMethod =
              io.grpc.MethodDescriptor.<io.grpc.deposit.DepositPendingStatusReq, io.grpc.deposit.Response>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "DepositPendingStatus"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(ProtoLiteUtils.marshaller(
                  io.grpc.deposit.DepositPendingStatusReq.getDefaultInstance()))
              .setResponseMarshaller(ProtoLiteUtils.marshaller(
                  io.grpc.deposit.Response.getDefaultInstance()))
              .build();
        }
      }
    }
    return getDepositPendingStatusMethod;
  }

  /**
   * Cache for the first of three DepositUpdateStatus descriptors. Each has its own field and
   * getter, so building one never builds the others.
   */
  private static volatile io.grpc.MethodDescriptor<io.grpc.deposit.DepositUpdateStatusCancelReq,
      io.grpc.deposit.Response> getDepositUpdateStatusCancelMethod;

  public static io.grpc.MethodDescriptor<io.grpc.deposit.DepositUpdateStatusCancelReq,
      io.grpc.deposit.Response> getDepositUpdateStatusCancelMethod() {
    io.grpc.MethodDescriptor<io.grpc.deposit.DepositUpdateStatusCancelReq, io.grpc.deposit.Response> getDepositUpdateStatusCancelMethod;
    if ((getDepositUpdateStatusCancelMethod = PaymentGrpc.getDepositUpdateStatusCancelMethod) == null) {
      synchronized (PaymentGrpc.class) {
        if ((getDepositUpdateStatusCancelMethod = PaymentGrpc.getDepositUpdateStatusCancelMethod) == null) {
          // The request marshaller's prototype must be the same type as the descriptor's request
          // parameter. A prototype of another message type would parse incoming bytes as the wrong
          // message.
          PaymentGrpc.getDepositUpdateStatusCancelMethod = getDepositUpdateStatusCancelMethod =
              io.grpc.MethodDescriptor.<io.grpc.deposit.DepositUpdateStatusCancelReq, io.grpc.deposit.Response>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "DepositUpdateStatusCancel"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(ProtoLiteUtils.marshaller(
                  io.grpc.deposit.DepositUpdateStatusCancelReq.getDefaultInstance()))
              .setResponseMarshaller(ProtoLiteUtils.marshaller(
                  io.grpc.deposit.Response.getDefaultInstance()))
              .build();
        }
      }
    }
    return getDepositUpdateStatusCancelMethod;
  }

  /**
   * Cache for the DepositUpdateStatusVerify descriptor, null until first requested.
   */
  private static volatile io.grpc.MethodDescriptor<io.grpc.deposit.DepositUpdateStatusVerifyReq,
      io.grpc.deposit.Response> getDepositUpdateStatusVerifyMethod;

  public static io.grpc.MethodDescriptor<io.grpc.deposit.DepositUpdateStatusVerifyReq,
      io.grpc.deposit.Response> getDepositUpdateStatusVerifyMethod() {
    io.grpc.MethodDescriptor<io.grpc.deposit.DepositUpdateStatusVerifyReq, io.grpc.deposit.Response> getDepositUpdateStatusVerifyMethod;
    if ((getDepositUpdateStatusVerifyMethod = PaymentGrpc.getDepositUpdateStatusVerifyMethod) == null) {
      synchronized (PaymentGrpc.class) {
        if ((getDepositUpdateStatusVerifyMethod = PaymentGrpc.getDepositUpdateStatusVerifyMethod) == null) {
          // Same shape as the Cancel variant above. Only the method name string and the request
          // prototype change.
          PaymentGrpc.getDepositUpdateStatusVerifyMethod = getDepositUpdateStatusVerifyMethod =
              io.grpc.MethodDescriptor.<io.grpc.deposit.DepositUpdateStatusVerifyReq, io.grpc.deposit.Response>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "DepositUpdateStatusVerify"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(ProtoLiteUtils.marshaller(
                  io.grpc.deposit.DepositUpdateStatusVerifyReq.getDefaultInstance()))
              .setResponseMarshaller(ProtoLiteUtils.marshaller(
                  io.grpc.deposit.Response.getDefaultInstance()))
              .build();
        }
      }
    }
    return getDepositUpdateStatusVerifyMethod;
  }

  /**
   * Cache for the DepositUpdateStatusWaitPayment descriptor, last of the three status-update
   * methods.
   */
  private static volatile io.grpc.MethodDescriptor<io.grpc.deposit.DepositUpdateStatusWaitPaymentReq,
      io.grpc.deposit.Response> getDepositUpdateStatusWaitPaymentMethod;

  public static io.grpc.MethodDescriptor<io.grpc.deposit.DepositUpdateStatusWaitPaymentReq,
      io.grpc.deposit.Response> getDepositUpdateStatusWaitPaymentMethod() {
    io.grpc.MethodDescriptor<io.grpc.deposit.DepositUpdateStatusWaitPaymentReq, io.grpc.deposit.Response> getDepositUpdateStatusWaitPaymentMethod;
    if ((getDepositUpdateStatusWaitPaymentMethod = PaymentGrpc.getDepositUpdateStatusWaitPaymentMethod) == null) {
      synchronized (PaymentGrpc.class) {
        if ((getDepositUpdateStatusWaitPaymentMethod = PaymentGrpc.getDepositUpdateStatusWaitPaymentMethod) == null) {
          // The full name comes out as
          // androidPaymentService.Payment/DepositUpdateStatusWaitPayment. A server that has not
          // bound this exact name rejects the call as unimplemented.
          PaymentGrpc.getDepositUpdateStatusWaitPaymentMethod = getDepositUpdateStatusWaitPaymentMethod =
              io.grpc.MethodDescriptor.<io.grpc.deposit.DepositUpdateStatusWaitPaymentReq, io.grpc.deposit.Response>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "DepositUpdateStatusWaitPayment"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(ProtoLiteUtils.marshaller(
                  io.grpc.deposit.DepositUpdateStatusWaitPaymentReq.getDefaultInstance()))
              .setResponseMarshaller(ProtoLiteUtils.marshaller(
                  io.grpc.deposit.Response.getDefaultInstance()))
              .build();
        }
      }
    }
    return getDepositUpdateStatusWaitPaymentMethod;
  }

  /**
   * Cache for the UploadProofPayment descriptor.
   */
  private static volatile io.grpc.MethodDescriptor<io.grpc.deposit.UploadProofPaymentReq,
      io.grpc.deposit.Response> getUploadProofPaymentMethod;

  public static io.grpc.MethodDescriptor<io.grpc.deposit.UploadProofPaymentReq,
      io.grpc.deposit.Response> getUploadProofPaymentMethod() {
    io.grpc.MethodDescriptor<io.grpc.deposit.UploadProofPaymentReq, io.grpc.deposit.Response> getUploadProofPaymentMethod;
    if ((getUploadProofPaymentMethod = PaymentGrpc.getUploadProofPaymentMethod) == null) {
      synchronized (PaymentGrpc.class) {
        if ((getUploadProofPaymentMethod = PaymentGrpc.getUploadProofPaymentMethod) == null) {
          // Still UNARY, so the whole request is one message rather than a client stream. Whatever
          // the request carries travels in that single message.
          PaymentGrpc.getUploadProofPaymentMethod = getUploadProofPaymentMethod =
              io.grpc.MethodDescriptor.<io.grpc.deposit.UploadProofPaymentReq, io.grpc.deposit.Response>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "UploadProofPayment"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(ProtoLiteUtils.marshaller(
                  io.grpc.deposit.UploadProofPaymentReq.getDefaultInstance()))
              .setResponseMarshaller(ProtoLiteUtils.marshaller(
                  io.grpc.deposit.Response.getDefaultInstance()))
              .build();
        }
      }
    }
    return getUploadProofPaymentMethod;
  }

  /**
   * Cache for the ninth descriptor. It and the tenth one below are the last whose reply is the
   * shared Response message.
   */
  private static volatile io.grpc.MethodDescriptor<io.grpc.deposit.DepositVaNicepayReq,
      io.grpc.deposit.Response> getDepositVaNicepayMethod;

  public static io.grpc.MethodDescriptor<io.grpc.deposit.DepositVaNicepayReq,
      io.grpc.deposit.Response> getDepositVaNicepayMethod() {
    io.grpc.MethodDescriptor<io.grpc.deposit.DepositVaNicepayReq, io.grpc.deposit.Response> getDepositVaNicepayMethod;
    if ((getDepositVaNicepayMethod = PaymentGrpc.getDepositVaNicepayMethod) == null) {
      synchronized (PaymentGrpc.class) {
        if ((getDepositVaNicepayMethod = PaymentGrpc.getDepositVaNicepayMethod) == null) {
          PaymentGrpc.getDepositVaNicepayMethod = getDepositVaNicepayMethod =
              io.grpc.MethodDescriptor.<io.grpc.deposit.DepositVaNicepayReq, io.grpc.deposit.Response>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "DepositVaNicepay"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(ProtoLiteUtils.marshaller(
                  io.grpc.deposit.DepositVaNicepayReq.getDefaultInstance()))
              .setResponseMarshaller(ProtoLiteUtils.marshaller(
                  io.grpc.deposit.Response.getDefaultInstance()))
              .build();
        }
      }
    }
    return getDepositVaNicepayMethod;
  }

  /**
   * Cache for the tenth descriptor, id 9 in the numbering used by MethodHandlers.
   */
  private static volatile io.grpc.MethodDescriptor<io.grpc.deposit.DepositAlfaNicepayReq,
      io.grpc.deposit.Response> getDepositAlfaNicepayMethod;

  public static io.grpc.MethodDescriptor<io.grpc.deposit.DepositAlfaNicepayReq,
      io.grpc.deposit.Response> getDepositAlfaNicepayMethod() {
    io.grpc.MethodDescriptor<io.grpc.deposit.DepositAlfaNicepayReq, io.grpc.deposit.Response> getDepositAlfaNicepayMethod;
    if ((getDepositAlfaNicepayMethod = PaymentGrpc.getDepositAlfaNicepayMethod) == null) {
      synchronized (PaymentGrpc.class) {
        if ((getDepositAlfaNicepayMethod = PaymentGrpc.getDepositAlfaNicepayMethod) == null) {
          PaymentGrpc.getDepositAlfaNicepayMethod = getDepositAlfaNicepayMethod =
              io.grpc.MethodDescriptor.<io.grpc.deposit.DepositAlfaNicepayReq, io.grpc.deposit.Response>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "DepositAlfaNicepay"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(ProtoLiteUtils.marshaller(
                  io.grpc.deposit.DepositAlfaNicepayReq.getDefaultInstance()))
              .setResponseMarshaller(ProtoLiteUtils.marshaller(
                  io.grpc.deposit.Response.getDefaultInstance()))
              .build();
        }
      }
    }
    return getDepositAlfaNicepayMethod;
  }

  /**
   * From here on each descriptor has its own response type instead of the shared Response, so the
   * response marshaller's prototype changes with it.
   */
  private static volatile io.grpc.MethodDescriptor<io.grpc.deposit.QrisDataRequest,
      io.grpc.deposit.QrisDataResponse> getRequestQrisDataMethod;

  public static io.grpc.MethodDescriptor<io.grpc.deposit.QrisDataRequest,
      io.grpc.deposit.QrisDataResponse> getRequestQrisDataMethod() {
    io.grpc.MethodDescriptor<io.grpc.deposit.QrisDataRequest, io.grpc.deposit.QrisDataResponse> getRequestQrisDataMethod;
    if ((getRequestQrisDataMethod = PaymentGrpc.getRequestQrisDataMethod) == null) {
      synchronized (PaymentGrpc.class) {
        if ((getRequestQrisDataMethod = PaymentGrpc.getRequestQrisDataMethod) == null) {
          // The response marshaller uses QrisDataResponse's default instance as its prototype. A
          // reply decoded with another prototype would misread or drop its fields.
          PaymentGrpc.getRequestQrisDataMethod = getRequestQrisDataMethod =
              io.grpc.MethodDescriptor.<io.grpc.deposit.QrisDataRequest, io.grpc.deposit.QrisDataResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "RequestQrisData"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(ProtoLiteUtils.marshaller(
                  io.grpc.deposit.QrisDataRequest.getDefaultInstance()))
              .setResponseMarshaller(ProtoLiteUtils.marshaller(
                  io.grpc.deposit.QrisDataResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getRequestQrisDataMethod;
  }

  /**
   * Cache for the WaitingForQrisPayment descriptor.
   */
  private static volatile io.grpc.MethodDescriptor<io.grpc.deposit.WaitingForQrisPaymentRequest,
      io.grpc.deposit.WaitingForQrisPaymentResponse> getWaitingForQrisPaymentMethod;

  public static io.grpc.MethodDescriptor<io.grpc.deposit.WaitingForQrisPaymentRequest,
      io.grpc.deposit.WaitingForQrisPaymentResponse> getWaitingForQrisPaymentMethod() {
    io.grpc.MethodDescriptor<io.grpc.deposit.WaitingForQrisPaymentRequest, io.grpc.deposit.WaitingForQrisPaymentResponse> getWaitingForQrisPaymentMethod;
    if ((getWaitingForQrisPaymentMethod = PaymentGrpc.getWaitingForQrisPaymentMethod) == null) {
      synchronized (PaymentGrpc.class) {
        if ((getWaitingForQrisPaymentMethod = PaymentGrpc.getWaitingForQrisPaymentMethod) == null) {
          // Declared UNARY as well, so the client receives exactly one reply per request. Any
          // waiting happens within that single call, not through a server stream.
          PaymentGrpc.getWaitingForQrisPaymentMethod = getWaitingForQrisPaymentMethod =
              io.grpc.MethodDescriptor.<io.grpc.deposit.WaitingForQrisPaymentRequest, io.grpc.deposit.WaitingForQrisPaymentResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "WaitingForQrisPayment"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(ProtoLiteUtils.marshaller(
                  io.grpc.deposit.WaitingForQrisPaymentRequest.getDefaultInstance()))
              .setResponseMarshaller(ProtoLiteUtils.marshaller(
                  io.grpc.deposit.WaitingForQrisPaymentResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getWaitingForQrisPaymentMethod;
  }

  /**
   * Cache for the QrisBalance descriptor, with its own request and response pair.
   */
  private static volatile io.grpc.MethodDescriptor<io.grpc.deposit.QrisBalanceRequest,
      io.grpc.deposit.QrisBalanceResponse> getQrisBalanceMethod;

  public static io.grpc.MethodDescriptor<io.grpc.deposit.QrisBalanceRequest,
      io.grpc.deposit.QrisBalanceResponse> getQrisBalanceMethod() {
    io.grpc.MethodDescriptor<io.grpc.deposit.QrisBalanceRequest, io.grpc.deposit.QrisBalanceResponse> getQrisBalanceMethod;
    if ((getQrisBalanceMethod = PaymentGrpc.getQrisBalanceMethod) == null) {
      synchronized (PaymentGrpc.class) {
        if ((getQrisBalanceMethod = PaymentGrpc.getQrisBalanceMethod) == null) {
          // The request and response prototypes are QrisBalanceRequest and QrisBalanceResponse,
          // matching the generic parameters above.
          PaymentGrpc.getQrisBalanceMethod = getQrisBalanceMethod =
              io.grpc.MethodDescriptor.<io.grpc.deposit.QrisBalanceRequest, io.grpc.deposit.QrisBalanceResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "QrisBalance"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(ProtoLiteUtils.marshaller(
                  io.grpc.deposit.QrisBalanceRequest.getDefaultInstance()))
              .setResponseMarshaller(ProtoLiteUtils.marshaller(
                  io.grpc.deposit.QrisBalanceResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getQrisBalanceMethod;
  }

  /**
   * Cache for the QrisBalanceStatement descriptor.
   */
  private static volatile io.grpc.MethodDescriptor<io.grpc.deposit.QrisBalanceStatementRequest,
      io.grpc.deposit.QrisBalanceStatementResponse> getQrisBalanceStatementMethod;

  public static io.grpc.MethodDescriptor<io.grpc.deposit.QrisBalanceStatementRequest,
      io.grpc.deposit.QrisBalanceStatementResponse> getQrisBalanceStatementMethod() {
    io.grpc.MethodDescriptor<io.grpc.deposit.QrisBalanceStatementRequest, io.grpc.deposit.QrisBalanceStatementResponse> getQrisBalanceStatementMethod;
    if ((getQrisBalanceStatementMethod = PaymentGrpc.getQrisBalanceStatementMethod) == null) {
      synchronized (PaymentGrpc.class) {
        if ((getQrisBalanceStatementMethod = PaymentGrpc.getQrisBalanceStatementMethod) == null) {
          // Its reply type, QrisBalanceStatementResponse, is distinct from QrisBalanceResponse, so
          // the two balance methods cannot share a response marshaller.
          PaymentGrpc.getQrisBalanceStatementMethod = getQrisBalanceStatementMethod =
              io.grpc.MethodDescriptor.<io.grpc.deposit.QrisBalanceStatementRequest, io.grpc.deposit.QrisBalanceStatementResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "QrisBalanceStatement"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(ProtoLiteUtils.marshaller(
                  io.grpc.deposit.QrisBalanceStatementRequest.getDefaultInstance()))
              .setResponseMarshaller(ProtoLiteUtils.marshaller(
                  io.grpc.deposit.QrisBalanceStatementResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getQrisBalanceStatementMethod;
  }

  /**
   * Cache for the CancelQris descriptor, fifteenth and last.
   */
  private static volatile io.grpc.MethodDescriptor<io.grpc.deposit.CancelQrisRequest,
      io.grpc.deposit.CancelQrisResponse> getCancelQrisMethod;

  public static io.grpc.MethodDescriptor<io.grpc.deposit.CancelQrisRequest,
      io.grpc.deposit.CancelQrisResponse> getCancelQrisMethod() {
    io.grpc.MethodDescriptor<io.grpc.deposit.CancelQrisRequest, io.grpc.deposit.CancelQrisResponse> getCancelQrisMethod;
    if ((getCancelQrisMethod = PaymentGrpc.getCancelQrisMethod) == null) {
      synchronized (PaymentGrpc.class) {
        if ((getCancelQrisMethod = PaymentGrpc.getCancelQrisMethod) == null) {
          // The full name is androidPaymentService.Payment/CancelQris. It pairs with id 14 in
          // bindService.
          PaymentGrpc.getCancelQrisMethod = getCancelQrisMethod =
              io.grpc.MethodDescriptor.<io.grpc.deposit.CancelQrisRequest, io.grpc.deposit.CancelQrisResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "CancelQris"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(ProtoLiteUtils.marshaller(
                  io.grpc.deposit.CancelQrisRequest.getDefaultInstance()))
              .setResponseMarshaller(ProtoLiteUtils.marshaller(
                  io.grpc.deposit.CancelQrisResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    // Last descriptor getter. getServiceDescriptor and bindService list the fifteen getters in
    // this same order.
    return getCancelQrisMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static PaymentStub newStub(io.grpc.Channel channel) {
    // The anonymous factory lets the AbstractStub helper create the stub. AbstractStub.newStub
    // hands the factory the channel with default CallOptions, so a new stub starts with no
    // deadline or other options. Those are added later through the inherited with-methods, which
    // return new stubs.
    io.grpc.stub.AbstractStub.StubFactory<PaymentStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<PaymentStub>() {
        @java.lang.Override
        public PaymentStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          // The constructor is private, so this factory and build() are the only ways to obtain a
          // PaymentStub.
          return new PaymentStub(channel, callOptions);
        }
      };
    return PaymentStub.newStub(factory, channel);
  }

  /**
   * Creates a new blocking-style stub that supports all types of calls on the service
   */
  public static PaymentBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    // Same factory pattern as newStub, but the resulting stub's calls hold the calling thread
    // until the reply or an error arrives.
    io.grpc.stub.AbstractStub.StubFactory<PaymentBlockingStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<PaymentBlockingStub>() {
        @java.lang.Override
        public PaymentBlockingStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new PaymentBlockingStub(channel, callOptions);
        }
      };
    return PaymentBlockingStub.newStub(factory, channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static PaymentFutureStub newFutureStub(
      io.grpc.Channel channel) {
    // The future stub only supports unary calls. That covers every method here, since all fifteen
    // descriptors are UNARY.
    io.grpc.stub.AbstractStub.StubFactory<PaymentFutureStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<PaymentFutureStub>() {
        @java.lang.Override
        public PaymentFutureStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new PaymentFutureStub(channel, callOptions);
        }
      };
    return PaymentFutureStub.newStub(factory, channel);
  }

  /**
   * Server-side base class. A subclass overrides the methods it serves and is registered with a
   * server builder, which calls bindService. Any method left without an override answers callers
   * with status UNIMPLEMENTED, and registration still succeeds.
   */
  public static abstract class PaymentImplBase implements io.grpc.BindableService {

    /**
     * The default ignores the request and ends the call with UNIMPLEMENTED. An override must
     * finish each call through responseObserver: onNext then onCompleted, or onError.
     */
    public void listGroupPayment(io.grpc.deposit.ListGroupPaymentReq request,
        io.grpc.stub.StreamObserver<io.grpc.deposit.Response> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getListGroupPaymentMethod(), responseObserver);
    }

    public void listHistoryPayment(io.grpc.deposit.ListHistoryPaymentReq request,
        io.grpc.stub.StreamObserver<io.grpc.deposit.Response> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getListHistoryPaymentMethod(), responseObserver);
    }

    public void createDeposit(io.grpc.deposit.CreateDepositReq request,
        io.grpc.stub.StreamObserver<io.grpc.deposit.Response> responseObserver) {
      // Passing the descriptor lets asyncUnimplementedUnaryCall put the full method name into the
      // UNIMPLEMENTED status description. The caller can then see which method is missing.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getCreateDepositMethod(), responseObserver);
    }

    public void depositPendingStatus(io.grpc.deposit.DepositPendingStatusReq request,
        io.grpc.stub.StreamObserver<io.grpc.deposit.Response> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getDepositPendingStatusMethod(), responseObserver);
    }

    public void depositUpdateStatusCancel(io.grpc.deposit.DepositUpdateStatusCancelReq request,
        io.grpc.stub.StreamObserver<io.grpc.deposit.Response> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getDepositUpdateStatusCancelMethod(), responseObserver);
    }

    public void depositUpdateStatusVerify(io.grpc.deposit.DepositUpdateStatusVerifyReq request,
        io.grpc.stub.StreamObserver<io.grpc.deposit.Response> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getDepositUpdateStatusVerifyMethod(), responseObserver);
    }

    public void depositUpdateStatusWaitPayment(io.grpc.deposit.DepositUpdateStatusWaitPaymentReq request,
        io.grpc.stub.StreamObserver<io.grpc.deposit.Response> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getDepositUpdateStatusWaitPaymentMethod(), responseObserver);
    }

    public void uploadProofPayment(io.grpc.deposit.UploadProofPaymentReq request,
        io.grpc.stub.StreamObserver<io.grpc.deposit.Response> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getUploadProofPaymentMethod(), responseObserver);
    }

    public void depositVaNicepay(io.grpc.deposit.DepositVaNicepayReq request,
        io.grpc.stub.StreamObserver<io.grpc.deposit.Response> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getDepositVaNicepayMethod(), responseObserver);
    }

    public void depositAlfaNicepay(io.grpc.deposit.DepositAlfaNicepayReq request,
        io.grpc.stub.StreamObserver<io.grpc.deposit.Response> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getDepositAlfaNicepayMethod(), responseObserver);
    }

    /**
     * <pre>
     * qris
     * </pre>
     */
    public void requestQrisData(io.grpc.deposit.QrisDataRequest request,
        io.grpc.stub.StreamObserver<io.grpc.deposit.QrisDataResponse> responseObserver) {
      // Replies go through an observer typed to QrisDataResponse rather than the shared Response
      // used by the methods above.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getRequestQrisDataMethod(), responseObserver);
    }

    public void waitingForQrisPayment(io.grpc.deposit.WaitingForQrisPaymentRequest request,
        io.grpc.stub.StreamObserver<io.grpc.deposit.WaitingForQrisPaymentResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getWaitingForQrisPaymentMethod(), responseObserver);
    }

    /**
     * <pre>
     * Balance
     * </pre>
     */
    public void qrisBalance(io.grpc.deposit.QrisBalanceRequest request,
        io.grpc.stub.StreamObserver<io.grpc.deposit.QrisBalanceResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getQrisBalanceMethod(), responseObserver);
    }

    /**
     * <pre>
     * Balance Statement
     * </pre>
     */
    public void qrisBalanceStatement(io.grpc.deposit.QrisBalanceStatementRequest request,
        io.grpc.stub.StreamObserver<io.grpc.deposit.QrisBalanceStatementResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getQrisBalanceStatementMethod(), responseObserver);
    }

    /**
     * <pre>
     * Cancel
     * </pre>
     */
    public void cancelQris(io.grpc.deposit.CancelQrisRequest request,
        io.grpc.stub.StreamObserver<io.grpc.deposit.CancelQrisResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getCancelQrisMethod(), responseObserver);
    }

    /**
     * Final, so subclasses cannot change routing. It starts from getServiceDescriptor and pairs
     * each descriptor with a MethodHandlers carrying that method's id. ServerCalls.asyncUnaryCall
     * adapts the handler into a server call handler that delivers one request plus a response
     * observer. The builder checks the bound methods against the descriptor. A descriptor listed
     * in getServiceDescriptor without a matching addMethod here makes build fail.
     */
    @java.lang.Override public final io.grpc.ServerServiceDefinition bindService() {
      // Each handler is constructed with this, so every incoming call is dispatched to this
      // service object. A new MethodHandlers per method holds that method's id; for example, the
      // CancelQris descriptor is paired with id 14.
      return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
          .addMethod(
            getListGroupPaymentMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                io.grpc.deposit.ListGroupPaymentReq,
                io.grpc.deposit.Response>(
                  this, METHODID_LIST_GROUP_PAYMENT)))
          .addMethod(
            getListHistoryPaymentMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                io.grpc.deposit.ListHistoryPaymentReq,
                io.grpc.deposit.Response>(
                  this, METHODID_LIST_HISTORY_PAYMENT)))
          .addMethod(
            getCreateDepositMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                io.grpc.deposit.CreateDepositReq,
                io.grpc.deposit.Response>(
                  this, METHODID_CREATE_DEPOSIT)))
          .addMethod(
            getDepositPendingStatusMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                io.grpc.deposit.DepositPendingStatusReq,
                io.grpc.deposit.Response>(
                  this, METHODID_DEPOSIT_PENDING_STATUS)))
          .addMethod(
            getDepositUpdateStatusCancelMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                io.grpc.deposit.DepositUpdateStatusCancelReq,
                io.grpc.deposit.Response>(
                  this, METHODID_DEPOSIT_UPDATE_STATUS_CANCEL)))
          .addMethod(
            getDepositUpdateStatusVerifyMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                io.grpc.deposit.DepositUpdateStatusVerifyReq,
                io.grpc.deposit.Response>(
                  this, METHODID_DEPOSIT_UPDATE_STATUS_VERIFY)))
          .addMethod(
            getDepositUpdateStatusWaitPaymentMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                io.grpc.deposit.DepositUpdateStatusWaitPaymentReq,
                io.grpc.deposit.Response>(
                  this, METHODID_DEPOSIT_UPDATE_STATUS_WAIT_PAYMENT)))
          .addMethod(
            getUploadProofPaymentMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                io.grpc.deposit.UploadProofPaymentReq,
                io.grpc.deposit.Response>(
                  this, METHODID_UPLOAD_PROOF_PAYMENT)))
          .addMethod(
            getDepositVaNicepayMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                io.grpc.deposit.DepositVaNicepayReq,
                io.grpc.deposit.Response>(
                  this, METHODID_DEPOSIT_VA_NICEPAY)))
          .addMethod(
            getDepositAlfaNicepayMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                io.grpc.deposit.DepositAlfaNicepayReq,
                io.grpc.deposit.Response>(
                  this, METHODID_DEPOSIT_ALFA_NICEPAY)))
          .addMethod(
            getRequestQrisDataMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                io.grpc.deposit.QrisDataRequest,
                io.grpc.deposit.QrisDataResponse>(
                  this, METHODID_REQUEST_QRIS_DATA)))
          .addMethod(
            getWaitingForQrisPaymentMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                io.grpc.deposit.WaitingForQrisPaymentRequest,
                io.grpc.deposit.WaitingForQrisPaymentResponse>(
                  this, METHODID_WAITING_FOR_QRIS_PAYMENT)))
          .addMethod(
            getQrisBalanceMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                io.grpc.deposit.QrisBalanceRequest,
                io.grpc.deposit.QrisBalanceResponse>(
                  this, METHODID_QRIS_BALANCE)))
          .addMethod(
            getQrisBalanceStatementMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                io.grpc.deposit.QrisBalanceStatementRequest,
                io.grpc.deposit.QrisBalanceStatementResponse>(
                  this, METHODID_QRIS_BALANCE_STATEMENT)))
          .addMethod(
            getCancelQrisMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                io.grpc.deposit.CancelQrisRequest,
                io.grpc.deposit.CancelQrisResponse>(
                  this, METHODID_CANCEL_QRIS)))
          .build();
    }
  }

  /**
   * Asynchronous client. Each method starts a call and returns at once, and results arrive later
   * on the caller's StreamObserver.
   */
  public static final class PaymentStub extends io.grpc.stub.AbstractAsyncStub<PaymentStub> {
    private PaymentStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * The inherited with-methods for deadlines, credentials and similar options call this to make
     * a new stub on the same channel with changed CallOptions. The current stub is left as it was.
     */
    @java.lang.Override
    protected PaymentStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new PaymentStub(channel, callOptions);
    }

    /**
     * Creates a fresh ClientCall for each invocation from the channel, this method's descriptor
     * and the stub's CallOptions. asyncUnaryCall sends the single request and half-closes. Later
     * it calls onNext once and then onCompleted, or calls onError with the failure status.
     */
    public void listGroupPayment(io.grpc.deposit.ListGroupPaymentReq request,
        io.grpc.stub.StreamObserver<io.grpc.deposit.Response> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getListGroupPaymentMethod(), getCallOptions()), request, responseObserver);
    }

    public void listHistoryPayment(io.grpc.deposit.ListHistoryPaymentReq request,
        io.grpc.stub.StreamObserver<io.grpc.deposit.Response> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getListHistoryPaymentMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Errors reported by the server or the transport after the call starts arrive through
     * responseObserver.onError, not as an exception from this method.
     */
    public void createDeposit(io.grpc.deposit.CreateDepositReq request,
        io.grpc.stub.StreamObserver<io.grpc.deposit.Response> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getCreateDepositMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * getCallOptions is read at call time. Options set on this stub instance, such as a deadline,
     * therefore apply to every call made through it.
     */
    public void depositPendingStatus(io.grpc.deposit.DepositPendingStatusReq request,
        io.grpc.stub.StreamObserver<io.grpc.deposit.Response> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getDepositPendingStatusMethod(), getCallOptions()), request, responseObserver);
    }

    public void depositUpdateStatusCancel(io.grpc.deposit.DepositUpdateStatusCancelReq request,
        io.grpc.stub.StreamObserver<io.grpc.deposit.Response> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getDepositUpdateStatusCancelMethod(), getCallOptions()), request, responseObserver);
    }

    public void depositUpdateStatusVerify(io.grpc.deposit.DepositUpdateStatusVerifyReq request,
        io.grpc.stub.StreamObserver<io.grpc.deposit.Response> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getDepositUpdateStatusVerifyMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * This method does not wait for the observer to be called. Code placed after the call must not
     * assume a reply has already arrived.
     */
    public void depositUpdateStatusWaitPayment(io.grpc.deposit.DepositUpdateStatusWaitPaymentReq request,
        io.grpc.stub.StreamObserver<io.grpc.deposit.Response> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getDepositUpdateStatusWaitPaymentMethod(), getCallOptions()), request, responseObserver);
    }

    public void uploadProofPayment(io.grpc.deposit.UploadProofPaymentReq request,
        io.grpc.stub.StreamObserver<io.grpc.deposit.Response> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getUploadProofPaymentMethod(), getCallOptions()), request, responseObserver);
    }

    public void depositVaNicepay(io.grpc.deposit.DepositVaNicepayReq request,
        io.grpc.stub.StreamObserver<io.grpc.deposit.Response> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getDepositVaNicepayMethod(), getCallOptions()), request, responseObserver);
    }

    public void depositAlfaNicepay(io.grpc.deposit.DepositAlfaNicepayReq request,
        io.grpc.stub.StreamObserver<io.grpc.deposit.Response> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getDepositAlfaNicepayMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * qris
     * </pre>
     */
    public void requestQrisData(io.grpc.deposit.QrisDataRequest request,
        io.grpc.stub.StreamObserver<io.grpc.deposit.QrisDataResponse> responseObserver) {
      // The observer is typed to QrisDataResponse, matching the descriptor's response marshaller.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getRequestQrisDataMethod(), getCallOptions()), request, responseObserver);
    }

    public void waitingForQrisPayment(io.grpc.deposit.WaitingForQrisPaymentRequest request,
        io.grpc.stub.StreamObserver<io.grpc.deposit.WaitingForQrisPaymentResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getWaitingForQrisPaymentMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * Balance
     * </pre>
     */
    public void qrisBalance(io.grpc.deposit.QrisBalanceRequest request,
        io.grpc.stub.StreamObserver<io.grpc.deposit.QrisBalanceResponse> responseObserver) {
      // Same call path as the other async methods, with replies typed to QrisBalanceResponse.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getQrisBalanceMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * Balance Statement
     * </pre>
     */
    public void qrisBalanceStatement(io.grpc.deposit.QrisBalanceStatementRequest request,
        io.grpc.stub.StreamObserver<io.grpc.deposit.QrisBalanceStatementResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getQrisBalanceStatementMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * Cancel
     * </pre>
     */
    public void cancelQris(io.grpc.deposit.CancelQrisRequest request,
        io.grpc.stub.StreamObserver<io.grpc.deposit.CancelQrisResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getCancelQrisMethod(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * Blocking client. Each method waits on the calling thread for the single reply and returns it.
   * A non-OK status is thrown as StatusRuntimeException, so callers catch that rather than inspect
   * a return value.
   */
  public static final class PaymentBlockingStub extends io.grpc.stub.AbstractBlockingStub<PaymentBlockingStub> {
    private PaymentBlockingStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Used by the inherited with-methods, the same way as in the async stub.
     */
    @java.lang.Override
    protected PaymentBlockingStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new PaymentBlockingStub(channel, callOptions);
    }

    /**
     * blockingUnaryCall receives the channel and descriptor and creates the ClientCall itself. The
     * async and future stubs call newCall here instead.
     */
    public io.grpc.deposit.Response listGroupPayment(io.grpc.deposit.ListGroupPaymentReq request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getListGroupPaymentMethod(), getCallOptions(), request);
    }

    public io.grpc.deposit.Response listHistoryPayment(io.grpc.deposit.ListHistoryPaymentReq request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getListHistoryPaymentMethod(), getCallOptions(), request);
    }

    /**
     * A deadline in the stub's CallOptions bounds how long this waits. With none set, the wait
     * lasts until the server or the transport ends the call.
     */
    public io.grpc.deposit.Response createDeposit(io.grpc.deposit.CreateDepositReq request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getCreateDepositMethod(), getCallOptions(), request);
    }

    public io.grpc.deposit.Response depositPendingStatus(io.grpc.deposit.DepositPendingStatusReq request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getDepositPendingStatusMethod(), getCallOptions(), request);
    }

    /**
     * Returns the decoded Response. The first ten blocking methods all return this same message
     * type, so the caller knows from which method it called what the reply means.
     */
    public io.grpc.deposit.Response depositUpdateStatusCancel(io.grpc.deposit.DepositUpdateStatusCancelReq request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getDepositUpdateStatusCancelMethod(), getCallOptions(), request);
    }

    public io.grpc.deposit.Response depositUpdateStatusVerify(io.grpc.deposit.DepositUpdateStatusVerifyReq request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getDepositUpdateStatusVerifyMethod(), getCallOptions(), request);
    }

    public io.grpc.deposit.Response depositUpdateStatusWaitPayment(io.grpc.deposit.DepositUpdateStatusWaitPaymentReq request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getDepositUpdateStatusWaitPaymentMethod(), getCallOptions(), request);
    }

    public io.grpc.deposit.Response uploadProofPayment(io.grpc.deposit.UploadProofPaymentReq request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getUploadProofPaymentMethod(), getCallOptions(), request);
    }

    public io.grpc.deposit.Response depositVaNicepay(io.grpc.deposit.DepositVaNicepayReq request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getDepositVaNicepayMethod(), getCallOptions(), request);
    }

    public io.grpc.deposit.Response depositAlfaNicepay(io.grpc.deposit.DepositAlfaNicepayReq request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getDepositAlfaNicepayMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * qris
     * </pre>
     */
    public io.grpc.deposit.QrisDataResponse requestQrisData(io.grpc.deposit.QrisDataRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getRequestQrisDataMethod(), getCallOptions(), request);
    }

    /**
     * Blocks for the whole call. Because the method is unary, no partial replies are seen before
     * the single result.
     */
    public io.grpc.deposit.WaitingForQrisPaymentResponse waitingForQrisPayment(io.grpc.deposit.WaitingForQrisPaymentRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getWaitingForQrisPaymentMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * Balance
     * </pre>
     */
    public io.grpc.deposit.QrisBalanceResponse qrisBalance(io.grpc.deposit.QrisBalanceRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getQrisBalanceMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * Balance Statement
     * </pre>
     */
    public io.grpc.deposit.QrisBalanceStatementResponse qrisBalanceStatement(io.grpc.deposit.QrisBalanceStatementRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getQrisBalanceStatementMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * Cancel
     * </pre>
     */
    public io.grpc.deposit.CancelQrisResponse cancelQris(io.grpc.deposit.CancelQrisRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getCancelQrisMethod(), getCallOptions(), request);
    }
  }

  /**
   * Future client. Each method returns a ListenableFuture immediately, which later completes with
   * the reply or fails with the call's status.
   */
  public static final class PaymentFutureStub extends io.grpc.stub.AbstractFutureStub<PaymentFutureStub> {
    private PaymentFutureStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected PaymentFutureStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new PaymentFutureStub(channel, callOptions);
    }

    public com.google.common.util.concurrent.ListenableFuture<io.grpc.deposit.Response> listGroupPayment(
        io.grpc.deposit.ListGroupPaymentReq request) {
      // futureUnaryCall starts the call and sends the request. Cancelling the returned future
      // cancels the underlying call.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getListGroupPaymentMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<io.grpc.deposit.Response> listHistoryPayment(
        io.grpc.deposit.ListHistoryPaymentReq request) {
      // A failed call surfaces from get() as an ExecutionException whose cause is the
      // StatusRuntimeException for the call's status.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getListHistoryPaymentMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<io.grpc.deposit.Response> createDeposit(
        io.grpc.deposit.CreateDepositReq request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getCreateDepositMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<io.grpc.deposit.Response> depositPendingStatus(
        io.grpc.deposit.DepositPendingStatusReq request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getDepositPendingStatusMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<io.grpc.deposit.Response> depositUpdateStatusCancel(
        io.grpc.deposit.DepositUpdateStatusCancelReq request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getDepositUpdateStatusCancelMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<io.grpc.deposit.Response> depositUpdateStatusVerify(
        io.grpc.deposit.DepositUpdateStatusVerifyReq request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getDepositUpdateStatusVerifyMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<io.grpc.deposit.Response> depositUpdateStatusWaitPayment(
        io.grpc.deposit.DepositUpdateStatusWaitPaymentReq request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getDepositUpdateStatusWaitPaymentMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<io.grpc.deposit.Response> uploadProofPayment(
        io.grpc.deposit.UploadProofPaymentReq request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getUploadProofPaymentMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<io.grpc.deposit.Response> depositVaNicepay(
        io.grpc.deposit.DepositVaNicepayReq request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getDepositVaNicepayMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<io.grpc.deposit.Response> depositAlfaNicepay(
        io.grpc.deposit.DepositAlfaNicepayReq request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getDepositAlfaNicepayMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * qris
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<io.grpc.deposit.QrisDataResponse> requestQrisData(
        io.grpc.deposit.QrisDataRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getRequestQrisDataMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<io.grpc.deposit.WaitingForQrisPaymentResponse> waitingForQrisPayment(
        io.grpc.deposit.WaitingForQrisPaymentRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getWaitingForQrisPaymentMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * Balance
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<io.grpc.deposit.QrisBalanceResponse> qrisBalance(
        io.grpc.deposit.QrisBalanceRequest request) {
      // Same path as the other future methods, with the future typed to QrisBalanceResponse.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getQrisBalanceMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * Balance Statement
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<io.grpc.deposit.QrisBalanceStatementResponse> qrisBalanceStatement(
        io.grpc.deposit.QrisBalanceStatementRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getQrisBalanceStatementMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * Cancel
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<io.grpc.deposit.CancelQrisResponse> cancelQris(
        io.grpc.deposit.CancelQrisRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getCancelQrisMethod(), getCallOptions()), request);
    }
  }

  /**
   * Method ids select the case in MethodHandlers.invoke. Each must be unique and match both the
   * case there and the id passed in bindService. For example, a CreateDeposit call is bound with
   * id 2 and reaches createDeposit. Numbering runs from 0 to 14, one id per method.
   */
  private static final int METHODID_LIST_GROUP_PAYMENT = 0;
  private static final int METHODID_LIST_HISTORY_PAYMENT = 1;
  private static final int METHODID_CREATE_DEPOSIT = 2;
  private static final int METHODID_DEPOSIT_PENDING_STATUS = 3;
  private static final int METHODID_DEPOSIT_UPDATE_STATUS_CANCEL = 4;
  private static final int METHODID_DEPOSIT_UPDATE_STATUS_VERIFY = 5;
  private static final int METHODID_DEPOSIT_UPDATE_STATUS_WAIT_PAYMENT = 6;
  private static final int METHODID_UPLOAD_PROOF_PAYMENT = 7;
  private static final int METHODID_DEPOSIT_VA_NICEPAY = 8;
  private static final int METHODID_DEPOSIT_ALFA_NICEPAY = 9;
  /**
   * Ids from 10 up belong to the methods with their own response types, so their casts in invoke
   * use those types instead of Response.
   */
  private static final int METHODID_REQUEST_QRIS_DATA = 10;
  private static final int METHODID_WAITING_FOR_QRIS_PAYMENT = 11;
  private static final int METHODID_QRIS_BALANCE = 12;
  private static final int METHODID_QRIS_BALANCE_STATEMENT = 13;
  private static final int METHODID_CANCEL_QRIS = 14;

  /**
   * Bridges the untyped ServerCalls callback interfaces to the typed methods of PaymentImplBase.
   * Each bindService entry gets its own instance holding the service object and one method id. All
   * four call-type interfaces are implemented so one class can serve any kind of method, but
   * bindService only registers it through asyncUnaryCall.
   */
  private static final class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    /**
     * The service implementation that every call through this handler is forwarded to. It is set
     * once, at bind time.
     */
    private final PaymentImplBase serviceImpl;
    /**
     * Selects which PaymentImplBase method invoke calls. It is fixed for the life of the instance.
     */
    private final int methodId;

    MethodHandlers(PaymentImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    /**
     * Unary entry point. The switch picks the typed method and casts the request and observer to
     * its types. The unchecked casts hold because bindService pairs each id with the descriptor
     * whose marshallers produce exactly those types. Pairing an id with the wrong descriptor would
     * show up here as a ClassCastException.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        case METHODID_LIST_GROUP_PAYMENT:
          serviceImpl.listGroupPayment((io.grpc.deposit.ListGroupPaymentReq) request,
              (io.grpc.stub.StreamObserver<io.grpc.deposit.Response>) responseObserver);
          break;
        case METHODID_LIST_HISTORY_PAYMENT:
          serviceImpl.listHistoryPayment((io.grpc.deposit.ListHistoryPaymentReq) request,
              (io.grpc.stub.StreamObserver<io.grpc.deposit.Response>) responseObserver);
          break;
        case METHODID_CREATE_DEPOSIT:
          serviceImpl.createDeposit((io.grpc.deposit.CreateDepositReq) request,
              (io.grpc.stub.StreamObserver<io.grpc.deposit.Response>) responseObserver);
          break;
        case METHODID_DEPOSIT_PENDING_STATUS:
          serviceImpl.depositPendingStatus((io.grpc.deposit.DepositPendingStatusReq) request,
              (io.grpc.stub.StreamObserver<io.grpc.deposit.Response>) responseObserver);
          break;
        case METHODID_DEPOSIT_UPDATE_STATUS_CANCEL:
          serviceImpl.depositUpdateStatusCancel((io.grpc.deposit.DepositUpdateStatusCancelReq) request,
              (io.grpc.stub.StreamObserver<io.grpc.deposit.Response>) responseObserver);
          break;
        case METHODID_DEPOSIT_UPDATE_STATUS_VERIFY:
          serviceImpl.depositUpdateStatusVerify((io.grpc.deposit.DepositUpdateStatusVerifyReq) request,
              (io.grpc.stub.StreamObserver<io.grpc.deposit.Response>) responseObserver);
          break;
        case METHODID_DEPOSIT_UPDATE_STATUS_WAIT_PAYMENT:
          serviceImpl.depositUpdateStatusWaitPayment((io.grpc.deposit.DepositUpdateStatusWaitPaymentReq) request,
              (io.grpc.stub.StreamObserver<io.grpc.deposit.Response>) responseObserver);
          break;
        case METHODID_UPLOAD_PROOF_PAYMENT:
          serviceImpl.uploadProofPayment((io.grpc.deposit.UploadProofPaymentReq) request,
              (io.grpc.stub.StreamObserver<io.grpc.deposit.Response>) responseObserver);
          break;
        case METHODID_DEPOSIT_VA_NICEPAY:
          serviceImpl.depositVaNicepay((io.grpc.deposit.DepositVaNicepayReq) request,
              (io.grpc.stub.StreamObserver<io.grpc.deposit.Response>) responseObserver);
          break;
        case METHODID_DEPOSIT_ALFA_NICEPAY:
          serviceImpl.depositAlfaNicepay((io.grpc.deposit.DepositAlfaNicepayReq) request,
              (io.grpc.stub.StreamObserver<io.grpc.deposit.Response>) responseObserver);
          break;
        case METHODID_REQUEST_QRIS_DATA:
          serviceImpl.requestQrisData((io.grpc.deposit.QrisDataRequest) request,
              (io.grpc.stub.StreamObserver<io.grpc.deposit.QrisDataResponse>) responseObserver);
          break;
        case METHODID_WAITING_FOR_QRIS_PAYMENT:
          serviceImpl.waitingForQrisPayment((io.grpc.deposit.WaitingForQrisPaymentRequest) request,
              (io.grpc.stub.StreamObserver<io.grpc.deposit.WaitingForQrisPaymentResponse>) responseObserver);
          break;
        case METHODID_QRIS_BALANCE:
          serviceImpl.qrisBalance((io.grpc.deposit.QrisBalanceRequest) request,
              (io.grpc.stub.StreamObserver<io.grpc.deposit.QrisBalanceResponse>) responseObserver);
          break;
        case METHODID_QRIS_BALANCE_STATEMENT:
          serviceImpl.qrisBalanceStatement((io.grpc.deposit.QrisBalanceStatementRequest) request,
              (io.grpc.stub.StreamObserver<io.grpc.deposit.QrisBalanceStatementResponse>) responseObserver);
          break;
        case METHODID_CANCEL_QRIS:
          serviceImpl.cancelQris((io.grpc.deposit.CancelQrisRequest) request,
              (io.grpc.stub.StreamObserver<io.grpc.deposit.CancelQrisResponse>) responseObserver);
          break;
        // Reached only with an id absent from the cases above, which bindService never passes.
        // Adding a method needs a new id, a new case here and a new bindService entry.
        default:
          throw new AssertionError();
      }
    }

    /**
     * Entry point for client-streaming and bidirectional calls. It has no cases because every
     * method is UNARY, so any call that lands here throws AssertionError.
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

  /**
   * Cached ServiceDescriptor, null until first requested. It is volatile for the same publication
   * reason as the descriptor fields.
   */
  private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  /**
   * Builds the service descriptor once with double-checked locking. While holding the class lock
   * it calls each descriptor getter, and those take the same lock. Java monitors are reentrant, so
   * this nesting does not deadlock.
   */
  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      synchronized (PaymentGrpc.class) {
        // Reread under the lock in case another thread finished building while this one waited for
        // it.
        result = serviceDescriptor;
        if (result == null) {
          // Lists all fifteen descriptors. ServiceDescriptor rejects a method whose service part
          // differs from SERVICE_NAME, and it rejects duplicates, so every getter here must build
          // its name from SERVICE_NAME.
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .addMethod(getListGroupPaymentMethod())
              .addMethod(getListHistoryPaymentMethod())
              .addMethod(getCreateDepositMethod())
              .addMethod(getDepositPendingStatusMethod())
              .addMethod(getDepositUpdateStatusCancelMethod())
              .addMethod(getDepositUpdateStatusVerifyMethod())
              .addMethod(getDepositUpdateStatusWaitPaymentMethod())
              .addMethod(getUploadProofPaymentMethod())
              .addMethod(getDepositVaNicepayMethod())
              .addMethod(getDepositAlfaNicepayMethod())
              .addMethod(getRequestQrisDataMethod())
              .addMethod(getWaitingForQrisPaymentMethod())
              .addMethod(getQrisBalanceMethod())
              .addMethod(getQrisBalanceStatementMethod())
              .addMethod(getCancelQrisMethod())
              .build();
        }
      }
    }
    // Returns the local, so a caller never gets null once this thread has built or read the
    // descriptor.
    return result;
  }
}
