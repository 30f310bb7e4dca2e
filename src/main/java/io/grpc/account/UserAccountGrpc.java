/*
 * Defines the client and server bindings for a gRPC service named
 * androidUserAccountService.UserAccount with sixteen unary calls, each taking its own request
 * message and answering with the shared Response message. Each call has a MethodDescriptor built
 * lazily into a volatile static field, and those descriptors are the shared state every other part
 * reads. Clients choose one of three stub styles (async with a StreamObserver, blocking, or
 * ListenableFuture), and each style opens a call on a Channel using the matching descriptor. On
 * the server, a subclass of UserAccountImplBase overrides the calls it supports, and bindService
 * pairs each descriptor with a MethodHandlers entry whose integer id routes the decoded request
 * back to the matching override.
 */
package io.grpc.account;

import static io.grpc.MethodDescriptor.generateFullMethodName;

/**
 * Holder for all descriptors, factories and stub classes of the service; every member is static or
 * a nested class, so the outer class carries no per-instance state.
 */
public final class UserAccountGrpc {

  /**
   * Private so the holder is never instantiated; callers reach everything through the static
   * factories and getters.
   */
  private UserAccountGrpc() {}

  /**
   * Service prefix for every full method name and the name of the service descriptor.
   * generateFullMethodName joins it to a method name with a slash, so EditPhoto becomes
   * androidUserAccountService.UserAccount/EditPhoto. Client and server must agree on this exact
   * string, and changing it changes the path of every call.
   */
  public static final String SERVICE_NAME = "androidUserAccountService.UserAccount";

  /**
   * Cache for the EditPhoto descriptor, null until its getter first runs. It is volatile so a
   * thread that reads a non-null value also sees the fully built descriptor, which the
   * double-checked locking in the getter depends on.
   */
  private static volatile io.grpc.MethodDescriptor<EditPhotoReq,
      Response> getEditPhotoMethod;

  /**
   * Returns the EditPhoto descriptor, building it on first use. The unlocked first check means
   * later calls cost one volatile read; only threads that see null take the class lock. Stubs,
   * bindService and getServiceDescriptor all go through this getter, so they share one instance
   * once it exists.
   */
  public static io.grpc.MethodDescriptor<EditPhotoReq,
      Response> getEditPhotoMethod() {
    // Local copy so the volatile field is read once on the fast path and the method returns
    // exactly the value it checked.
    io.grpc.MethodDescriptor<EditPhotoReq, Response> getEditPhotoMethod;
    // Fast path: a non-null field means construction already finished, so the lock is skipped.
    if ((getEditPhotoMethod = UserAccountGrpc.getEditPhotoMethod) == null) {
      // Locks on the class object, the same monitor every descriptor getter and
      // getServiceDescriptor use; Java monitors are reentrant, so getServiceDescriptor can call
      // this getter while already holding the lock without deadlocking.
      synchronized (UserAccountGrpc.class) {
        // Second check under the lock: another thread may have built and stored the descriptor
        // while this one waited, and building again would publish a second, distinct instance.
        if ((getEditPhotoMethod = UserAccountGrpc.getEditPhotoMethod) == null) {
          // Builds a UNARY descriptor whose marshallers encode and parse protobuf-lite messages,
          // each obtaining its parser from the message's default instance, and marks the method
          // for local trace sampling. The chained assignment stores the result in both the field
          // and the local in one step.
          UserAccountGrpc.getEditPhotoMethod = getEditPhotoMethod =
              io.grpc.MethodDescriptor.<EditPhotoReq, Response>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "EditPhoto"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  EditPhotoReq.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  Response.getDefaultInstance()))
              .build();
        }
      }
    }
    // After the first build the field is never reassigned, so every call returns the same
    // descriptor object.
    return getEditPhotoMethod;
  }

  /**
   * Cache for the GetOtpUpdatePhone descriptor, filled once by its getter under the class lock.
   */
  private static volatile io.grpc.MethodDescriptor<GetOtpUpdatePhoneReq,
      Response> getGetOtpUpdatePhoneMethod;

  /**
   * Same lazy, locked build as getEditPhotoMethod, producing
   * androidUserAccountService.UserAccount/GetOtpUpdatePhone with a request marshaller for
   * GetOtpUpdatePhoneReq and a response marshaller for Response.
   */
  public static io.grpc.MethodDescriptor<GetOtpUpdatePhoneReq,
      Response> getGetOtpUpdatePhoneMethod() {
    io.grpc.MethodDescriptor<GetOtpUpdatePhoneReq, Response> getGetOtpUpdatePhoneMethod;
    // Reading the field inside the condition means a null result leads straight into the locked
    // path without a second unlocked read.
    if ((getGetOtpUpdatePhoneMethod = UserAccountGrpc.getGetOtpUpdatePhoneMethod) == null) {
      synchronized (UserAccountGrpc.class) {
        // Without this re-check, two threads that both saw null would each build and assign a
        // descriptor, and callers could hold different instances.
        if ((getGetOtpUpdatePhoneMethod = UserAccountGrpc.getGetOtpUpdatePhoneMethod) == null) {
          UserAccountGrpc.getGetOtpUpdatePhoneMethod = getGetOtpUpdatePhoneMethod =
              io.grpc.MethodDescriptor.<GetOtpUpdatePhoneReq, Response>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "GetOtpUpdatePhone"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  GetOtpUpdatePhoneReq.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  Response.getDefaultInstance()))
              .build();
        }
      }
    }
    return getGetOtpUpdatePhoneMethod;
  }

  /**
   * Cache for the UpdatePhone descriptor; stays null until getUpdatePhoneMethod runs.
   */
  private static volatile io.grpc.MethodDescriptor<UpdatePhoneReq,
      Response> getUpdatePhoneMethod;

  /**
   * Lazily builds androidUserAccountService.UserAccount/UpdatePhone. The method name string must
   * match the name the server registers, since a server answers a call to a name it does not know
   * with status UNIMPLEMENTED.
   */
  public static io.grpc.MethodDescriptor<UpdatePhoneReq,
      Response> getUpdatePhoneMethod() {
    io.grpc.MethodDescriptor<UpdatePhoneReq, Response> getUpdatePhoneMethod;
    if ((getUpdatePhoneMethod = UserAccountGrpc.getUpdatePhoneMethod) == null) {
      synchronized (UserAccountGrpc.class) {
        if ((getUpdatePhoneMethod = UserAccountGrpc.getUpdatePhoneMethod) == null) {
          UserAccountGrpc.getUpdatePhoneMethod = getUpdatePhoneMethod =
              io.grpc.MethodDescriptor.<UpdatePhoneReq, Response>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "UpdatePhone"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  UpdatePhoneReq.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  Response.getDefaultInstance()))
              .build();
        }
      }
    }
    return getUpdatePhoneMethod;
  }

  /**
   * Cache for the SubmitKycForm descriptor.
   */
  private static volatile io.grpc.MethodDescriptor<SubmitKycFormReq,
      Response> getSubmitKycFormMethod;

  /**
   * Lazily builds androidUserAccountService.UserAccount/SubmitKycForm with SubmitKycFormReq as the
   * request. Its response type is Response, as for every call here, so the type alone never tells
   * which call produced a Response.
   */
  public static io.grpc.MethodDescriptor<SubmitKycFormReq,
      Response> getSubmitKycFormMethod() {
    io.grpc.MethodDescriptor<SubmitKycFormReq, Response> getSubmitKycFormMethod;
    if ((getSubmitKycFormMethod = UserAccountGrpc.getSubmitKycFormMethod) == null) {
      synchronized (UserAccountGrpc.class) {
        if ((getSubmitKycFormMethod = UserAccountGrpc.getSubmitKycFormMethod) == null) {
          UserAccountGrpc.getSubmitKycFormMethod = getSubmitKycFormMethod =
              io.grpc.MethodDescriptor.<SubmitKycFormReq, Response>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "SubmitKycForm"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  SubmitKycFormReq.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  Response.getDefaultInstance()))
              .build();
        }
      }
    }
    return getSubmitKycFormMethod;
  }

  /**
   * Cache for the GetKycForm descriptor.
   */
  private static volatile io.grpc.MethodDescriptor<GetKycFormReq,
      Response> getGetKycFormMethod;

  /**
   * Lazily builds androidUserAccountService.UserAccount/GetKycForm, whose request is
   * GetKycFormReq.
   */
  public static io.grpc.MethodDescriptor<GetKycFormReq,
      Response> getGetKycFormMethod() {
    io.grpc.MethodDescriptor<GetKycFormReq, Response> getGetKycFormMethod;
    if ((getGetKycFormMethod = UserAccountGrpc.getGetKycFormMethod) == null) {
      synchronized (UserAccountGrpc.class) {
        if ((getGetKycFormMethod = UserAccountGrpc.getGetKycFormMethod) == null) {
          UserAccountGrpc.getGetKycFormMethod = getGetKycFormMethod =
              io.grpc.MethodDescriptor.<GetKycFormReq, Response>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "GetKycForm"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  GetKycFormReq.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  Response.getDefaultInstance()))
              .build();
        }
      }
    }
    return getGetKycFormMethod;
  }

  /**
   * Cache for the AddBankAccount descriptor.
   */
  private static volatile io.grpc.MethodDescriptor<AddBankAccountReq,
      Response> getAddBankAccountMethod;

  /**
   * Lazily builds androidUserAccountService.UserAccount/AddBankAccount, whose request is
   * AddBankAccountReq; like the others it is UNARY, one request in and one Response out.
   */
  public static io.grpc.MethodDescriptor<AddBankAccountReq,
      Response> getAddBankAccountMethod() {
    io.grpc.MethodDescriptor<AddBankAccountReq, Response> getAddBankAccountMethod;
    if ((getAddBankAccountMethod = UserAccountGrpc.getAddBankAccountMethod) == null) {
      synchronized (UserAccountGrpc.class) {
        if ((getAddBankAccountMethod = UserAccountGrpc.getAddBankAccountMethod) == null) {
          UserAccountGrpc.getAddBankAccountMethod = getAddBankAccountMethod =
              io.grpc.MethodDescriptor.<AddBankAccountReq, Response>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "AddBankAccount"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  AddBankAccountReq.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  Response.getDefaultInstance()))
              .build();
        }
      }
    }
    return getAddBankAccountMethod;
  }

  /**
   * Cache for the GetBankAccount descriptor.
   */
  private static volatile io.grpc.MethodDescriptor<GetBankAccountReq,
      Response> getGetBankAccountMethod;

  /**
   * Lazily builds androidUserAccountService.UserAccount/GetBankAccount, whose request is
   * GetBankAccountReq.
   */
  public static io.grpc.MethodDescriptor<GetBankAccountReq,
      Response> getGetBankAccountMethod() {
    io.grpc.MethodDescriptor<GetBankAccountReq, Response> getGetBankAccountMethod;
    if ((getGetBankAccountMethod = UserAccountGrpc.getGetBankAccountMethod) == null) {
      synchronized (UserAccountGrpc.class) {
        if ((getGetBankAccountMethod = UserAccountGrpc.getGetBankAccountMethod) == null) {
          UserAccountGrpc.getGetBankAccountMethod = getGetBankAccountMethod =
              io.grpc.MethodDescriptor.<GetBankAccountReq, Response>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "GetBankAccount"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  GetBankAccountReq.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  Response.getDefaultInstance()))
              .build();
        }
      }
    }
    return getGetBankAccountMethod;
  }

  /**
   * Cache for the UpdateBankAccount descriptor.
   */
  private static volatile io.grpc.MethodDescriptor<UpdateBankAccountReq,
      Response> getUpdateBankAccountMethod;

  /**
   * Lazily builds androidUserAccountService.UserAccount/UpdateBankAccount, whose request is
   * UpdateBankAccountReq.
   */
  public static io.grpc.MethodDescriptor<UpdateBankAccountReq,
      Response> getUpdateBankAccountMethod() {
    io.grpc.MethodDescriptor<UpdateBankAccountReq, Response> getUpdateBankAccountMethod;
    if ((getUpdateBankAccountMethod = UserAccountGrpc.getUpdateBankAccountMethod) == null) {
      synchronized (UserAccountGrpc.class) {
        if ((getUpdateBankAccountMethod = UserAccountGrpc.getUpdateBankAccountMethod) == null) {
          UserAccountGrpc.getUpdateBankAccountMethod = getUpdateBankAccountMethod =
              io.grpc.MethodDescriptor.<UpdateBankAccountReq, Response>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "UpdateBankAccount"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  UpdateBankAccountReq.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  Response.getDefaultInstance()))
              .build();
        }
      }
    }
    return getUpdateBankAccountMethod;
  }

  /**
   * Cache for the WithdrawBalance descriptor.
   */
  private static volatile io.grpc.MethodDescriptor<WithdrawBalanceReq,
      Response> getWithdrawBalanceMethod;

  /**
   * Lazily builds androidUserAccountService.UserAccount/WithdrawBalance, whose request is
   * WithdrawBalanceReq.
   */
  public static io.grpc.MethodDescriptor<WithdrawBalanceReq,
      Response> getWithdrawBalanceMethod() {
    io.grpc.MethodDescriptor<WithdrawBalanceReq, Response> getWithdrawBalanceMethod;
    if ((getWithdrawBalanceMethod = UserAccountGrpc.getWithdrawBalanceMethod) == null) {
      synchronized (UserAccountGrpc.class) {
        if ((getWithdrawBalanceMethod = UserAccountGrpc.getWithdrawBalanceMethod) == null) {
          UserAccountGrpc.getWithdrawBalanceMethod = getWithdrawBalanceMethod =
              io.grpc.MethodDescriptor.<WithdrawBalanceReq, Response>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "WithdrawBalance"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  WithdrawBalanceReq.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  Response.getDefaultInstance()))
              .build();
        }
      }
    }
    return getWithdrawBalanceMethod;
  }

  /**
   * Cache for the GetWithdrawBalanceStatus descriptor.
   */
  private static volatile io.grpc.MethodDescriptor<GetWithdrawBalanceStatusReq,
      Response> getGetWithdrawBalanceStatusMethod;

  /**
   * Lazily builds androidUserAccountService.UserAccount/GetWithdrawBalanceStatus, whose request is
   * GetWithdrawBalanceStatusReq.
   */
  public static io.grpc.MethodDescriptor<GetWithdrawBalanceStatusReq,
      Response> getGetWithdrawBalanceStatusMethod() {
    io.grpc.MethodDescriptor<GetWithdrawBalanceStatusReq, Response> getGetWithdrawBalanceStatusMethod;
    if ((getGetWithdrawBalanceStatusMethod = UserAccountGrpc.getGetWithdrawBalanceStatusMethod) == null) {
      synchronized (UserAccountGrpc.class) {
        if ((getGetWithdrawBalanceStatusMethod = UserAccountGrpc.getGetWithdrawBalanceStatusMethod) == null) {
          UserAccountGrpc.getGetWithdrawBalanceStatusMethod = getGetWithdrawBalanceStatusMethod =
              io.grpc.MethodDescriptor.<GetWithdrawBalanceStatusReq, Response>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "GetWithdrawBalanceStatus"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  GetWithdrawBalanceStatusReq.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  Response.getDefaultInstance()))
              .build();
        }
      }
    }
    return getGetWithdrawBalanceStatusMethod;
  }

  /**
   * Cache for the SubmitQrisForm descriptor.
   */
  private static volatile io.grpc.MethodDescriptor<SubmitQrisFormReq,
      Response> getSubmitQrisFormMethod;

  /**
   * Lazily builds androidUserAccountService.UserAccount/SubmitQrisForm, whose request is
   * SubmitQrisFormReq.
   */
  public static io.grpc.MethodDescriptor<SubmitQrisFormReq,
      Response> getSubmitQrisFormMethod() {
    io.grpc.MethodDescriptor<SubmitQrisFormReq, Response> getSubmitQrisFormMethod;
    if ((getSubmitQrisFormMethod = UserAccountGrpc.getSubmitQrisFormMethod) == null) {
      synchronized (UserAccountGrpc.class) {
        if ((getSubmitQrisFormMethod = UserAccountGrpc.getSubmitQrisFormMethod) == null) {
          UserAccountGrpc.getSubmitQrisFormMethod = getSubmitQrisFormMethod =
              io.grpc.MethodDescriptor.<SubmitQrisFormReq, Response>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "SubmitQrisForm"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  SubmitQrisFormReq.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  Response.getDefaultInstance()))
              .build();
        }
      }
    }
    return getSubmitQrisFormMethod;
  }

  /**
   * Cache for the GetQrisForm descriptor.
   */
  private static volatile io.grpc.MethodDescriptor<GetQrisFormReq,
      Response> getGetQrisFormMethod;

  /**
   * Lazily builds androidUserAccountService.UserAccount/GetQrisForm, whose request is
   * GetQrisFormReq.
   */
  public static io.grpc.MethodDescriptor<GetQrisFormReq,
      Response> getGetQrisFormMethod() {
    io.grpc.MethodDescriptor<GetQrisFormReq, Response> getGetQrisFormMethod;
    if ((getGetQrisFormMethod = UserAccountGrpc.getGetQrisFormMethod) == null) {
      synchronized (UserAccountGrpc.class) {
        if ((getGetQrisFormMethod = UserAccountGrpc.getGetQrisFormMethod) == null) {
          UserAccountGrpc.getGetQrisFormMethod = getGetQrisFormMethod =
              io.grpc.MethodDescriptor.<GetQrisFormReq, Response>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "GetQrisForm"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  GetQrisFormReq.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  Response.getDefaultInstance()))
              .build();
        }
      }
    }
    return getGetQrisFormMethod;
  }

  /**
   * Cache for the UpdateQrisForm descriptor.
   */
  private static volatile io.grpc.MethodDescriptor<UpdateQrisFormReq,
      Response> getUpdateQrisFormMethod;

  /**
   * Lazily builds androidUserAccountService.UserAccount/UpdateQrisForm, whose request is
   * UpdateQrisFormReq.
   */
  public static io.grpc.MethodDescriptor<UpdateQrisFormReq,
      Response> getUpdateQrisFormMethod() {
    io.grpc.MethodDescriptor<UpdateQrisFormReq, Response> getUpdateQrisFormMethod;
    if ((getUpdateQrisFormMethod = UserAccountGrpc.getUpdateQrisFormMethod) == null) {
      synchronized (UserAccountGrpc.class) {
        if ((getUpdateQrisFormMethod = UserAccountGrpc.getUpdateQrisFormMethod) == null) {
          UserAccountGrpc.getUpdateQrisFormMethod = getUpdateQrisFormMethod =
              io.grpc.MethodDescriptor.<UpdateQrisFormReq, Response>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "UpdateQrisForm"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  UpdateQrisFormReq.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  Response.getDefaultInstance()))
              .build();
        }
      }
    }
    return getUpdateQrisFormMethod;
  }

  /**
   * Cache for the GetQrisMemberStatus descriptor.
   */
  private static volatile io.grpc.MethodDescriptor<GetQrisMemberStatusReq,
      Response> getGetQrisMemberStatusMethod;

  /**
   * Lazily builds androidUserAccountService.UserAccount/GetQrisMemberStatus, whose request is
   * GetQrisMemberStatusReq.
   */
  public static io.grpc.MethodDescriptor<GetQrisMemberStatusReq,
      Response> getGetQrisMemberStatusMethod() {
    io.grpc.MethodDescriptor<GetQrisMemberStatusReq, Response> getGetQrisMemberStatusMethod;
    if ((getGetQrisMemberStatusMethod = UserAccountGrpc.getGetQrisMemberStatusMethod) == null) {
      synchronized (UserAccountGrpc.class) {
        if ((getGetQrisMemberStatusMethod = UserAccountGrpc.getGetQrisMemberStatusMethod) == null) {
          UserAccountGrpc.getGetQrisMemberStatusMethod = getGetQrisMemberStatusMethod =
              io.grpc.MethodDescriptor.<GetQrisMemberStatusReq, Response>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "GetQrisMemberStatus"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  GetQrisMemberStatusReq.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  Response.getDefaultInstance()))
              .build();
        }
      }
    }
    return getGetQrisMemberStatusMethod;
  }

  /**
   * Cache for the UpdateKycForm descriptor.
   */
  private static volatile io.grpc.MethodDescriptor<UpdateKycFormReq,
      Response> getUpdateKycFormMethod;

  /**
   * Lazily builds androidUserAccountService.UserAccount/UpdateKycForm, whose request is
   * UpdateKycFormReq.
   */
  public static io.grpc.MethodDescriptor<UpdateKycFormReq,
      Response> getUpdateKycFormMethod() {
    io.grpc.MethodDescriptor<UpdateKycFormReq, Response> getUpdateKycFormMethod;
    if ((getUpdateKycFormMethod = UserAccountGrpc.getUpdateKycFormMethod) == null) {
      synchronized (UserAccountGrpc.class) {
        if ((getUpdateKycFormMethod = UserAccountGrpc.getUpdateKycFormMethod) == null) {
          UserAccountGrpc.getUpdateKycFormMethod = getUpdateKycFormMethod =
              io.grpc.MethodDescriptor.<UpdateKycFormReq, Response>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "UpdateKycForm"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  UpdateKycFormReq.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  Response.getDefaultInstance()))
              .build();
        }
      }
    }
    return getUpdateKycFormMethod;
  }

  /**
   * Cache for the GetKycMemberStatus descriptor, the last of the sixteen.
   */
  private static volatile io.grpc.MethodDescriptor<GetKycMemberStatusReq,
      Response> getGetKycMemberStatusMethod;

  /**
   * Lazily builds androidUserAccountService.UserAccount/GetKycMemberStatus, whose request is
   * GetKycMemberStatusReq; it is the sixteenth and last method added to the service descriptor.
   */
  public static io.grpc.MethodDescriptor<GetKycMemberStatusReq,
      Response> getGetKycMemberStatusMethod() {
    io.grpc.MethodDescriptor<GetKycMemberStatusReq, Response> getGetKycMemberStatusMethod;
    if ((getGetKycMemberStatusMethod = UserAccountGrpc.getGetKycMemberStatusMethod) == null) {
      synchronized (UserAccountGrpc.class) {
        if ((getGetKycMemberStatusMethod = UserAccountGrpc.getGetKycMemberStatusMethod) == null) {
          UserAccountGrpc.getGetKycMemberStatusMethod = getGetKycMemberStatusMethod =
              io.grpc.MethodDescriptor.<GetKycMemberStatusReq, Response>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "GetKycMemberStatus"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  GetKycMemberStatusReq.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  Response.getDefaultInstance()))
              .build();
        }
      }
    }
    // Like each getter above, the value returned here is also what getServiceDescriptor lists, so
    // a stub call and the server's registration refer to the same descriptor object.
    return getGetKycMemberStatusMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static UserAccountStub newStub(io.grpc.Channel channel) {
    // Anonymous factory that tells the shared AbstractStub machinery how to construct this stub
    // type from a channel and call options.
    io.grpc.stub.AbstractStub.StubFactory<UserAccountStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<UserAccountStub>() {
        @java.lang.Override
        public UserAccountStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new UserAccountStub(channel, callOptions);
        }
      };
    // AbstractStub.newStub hands the channel and default call options to the factory; later copies
    // with other options, such as a deadline, come from the stub's own build method rather than
    // this factory.
    return UserAccountStub.newStub(factory, channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static UserAccountBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    // Same factory pattern as newStub, but producing the blocking stub.
    io.grpc.stub.AbstractStub.StubFactory<UserAccountBlockingStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<UserAccountBlockingStub>() {
        @java.lang.Override
        public UserAccountBlockingStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new UserAccountBlockingStub(channel, callOptions);
        }
      };
    // The returned stub starts with default call options; a caller that needs a deadline must
    // derive a copy, since the default sets none.
    return UserAccountBlockingStub.newStub(factory, channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static UserAccountFutureStub newFutureStub(
      io.grpc.Channel channel) {
    // Same factory pattern again, producing the future-returning stub.
    io.grpc.stub.AbstractStub.StubFactory<UserAccountFutureStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<UserAccountFutureStub>() {
        @java.lang.Override
        public UserAccountFutureStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new UserAccountFutureStub(channel, callOptions);
        }
      };
    // The returned stub starts with default call options, like the other two factories.
    return UserAccountFutureStub.newStub(factory, channel);
  }

  /**
   * Server-side base class: a service implementation extends it, overrides the calls it handles
   * and is registered with a server through bindService. Any call left without an override answers
   * the client with status UNIMPLEMENTED.
   */
  public static abstract class UserAccountImplBase implements io.grpc.BindableService {

    /**
     * Default EditPhoto handler; it replies through the observer with status UNIMPLEMENTED naming
     * the call. MethodHandlers.invoke reaches it for id 0, METHODID_EDIT_PHOTO.
     */
    public void editPhoto(EditPhotoReq request,
        io.grpc.stub.StreamObserver<Response> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getEditPhotoMethod(), responseObserver);
    }

    /**
     * Default for GetOtpUpdatePhone, reached from invoke through id 1; replies UNIMPLEMENTED until
     * overridden.
     */
    public void getOtpUpdatePhone(GetOtpUpdatePhoneReq request,
        io.grpc.stub.StreamObserver<Response> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetOtpUpdatePhoneMethod(), responseObserver);
    }

    /**
     * Default for UpdatePhone, reached through id 2.
     */
    public void updatePhone(UpdatePhoneReq request,
        io.grpc.stub.StreamObserver<Response> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getUpdatePhoneMethod(), responseObserver);
    }

    /**
     * Default for SubmitKycForm, reached through id 3.
     */
    public void submitKycForm(SubmitKycFormReq request,
        io.grpc.stub.StreamObserver<Response> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getSubmitKycFormMethod(), responseObserver);
    }

    /**
     * Default for GetKycForm, reached through id 4.
     */
    public void getKycForm(GetKycFormReq request,
        io.grpc.stub.StreamObserver<Response> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetKycFormMethod(), responseObserver);
    }

    /**
     * Default for AddBankAccount, reached through id 5.
     */
    public void addBankAccount(AddBankAccountReq request,
        io.grpc.stub.StreamObserver<Response> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getAddBankAccountMethod(), responseObserver);
    }

    /**
     * Default for GetBankAccount, reached through id 6.
     */
    public void getBankAccount(GetBankAccountReq request,
        io.grpc.stub.StreamObserver<Response> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetBankAccountMethod(), responseObserver);
    }

    /**
     * Default for UpdateBankAccount, reached through id 7.
     */
    public void updateBankAccount(UpdateBankAccountReq request,
        io.grpc.stub.StreamObserver<Response> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getUpdateBankAccountMethod(), responseObserver);
    }

    /**
     * Default for WithdrawBalance, reached through id 8.
     */
    public void withdrawBalance(WithdrawBalanceReq request,
        io.grpc.stub.StreamObserver<Response> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getWithdrawBalanceMethod(), responseObserver);
    }

    /**
     * Default for GetWithdrawBalanceStatus, reached through id 9.
     */
    public void getWithdrawBalanceStatus(GetWithdrawBalanceStatusReq request,
        io.grpc.stub.StreamObserver<Response> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetWithdrawBalanceStatusMethod(), responseObserver);
    }

    /**
     * Default for SubmitQrisForm, reached through id 10.
     */
    public void submitQrisForm(SubmitQrisFormReq request,
        io.grpc.stub.StreamObserver<Response> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getSubmitQrisFormMethod(), responseObserver);
    }

    /**
     * Default for GetQrisForm, reached through id 11.
     */
    public void getQrisForm(GetQrisFormReq request,
        io.grpc.stub.StreamObserver<Response> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetQrisFormMethod(), responseObserver);
    }

    /**
     * Default for UpdateQrisForm, reached through id 12.
     */
    public void updateQrisForm(UpdateQrisFormReq request,
        io.grpc.stub.StreamObserver<Response> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getUpdateQrisFormMethod(), responseObserver);
    }

    /**
     * Default for GetQrisMemberStatus, reached through id 13.
     */
    public void getQrisMemberStatus(GetQrisMemberStatusReq request,
        io.grpc.stub.StreamObserver<Response> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetQrisMemberStatusMethod(), responseObserver);
    }

    /**
     * Default for UpdateKycForm, reached through id 14.
     */
    public void updateKycForm(UpdateKycFormReq request,
        io.grpc.stub.StreamObserver<Response> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getUpdateKycFormMethod(), responseObserver);
    }

    /**
     * Default for GetKycMemberStatus, reached through id 15, the highest id.
     */
    public void getKycMemberStatus(GetKycMemberStatusReq request,
        io.grpc.stub.StreamObserver<Response> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetKycMemberStatusMethod(), responseObserver);
    }

    /**
     * Final so subclasses cannot change the routing: it always registers all sixteen calls, each
     * wrapped by asyncUnaryCall around a MethodHandlers that holds this instance and the call's
     * id.
     */
    @java.lang.Override public final io.grpc.ServerServiceDefinition bindService() {
      // The definition is built against getServiceDescriptor, and its builder fails at build time
      // if a descriptor method has no handler or a handler's method is not in the descriptor; a
      // new call therefore needs both a getter listed in getServiceDescriptor and an addMethod
      // here, with a matching METHODID.
      return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
          .addMethod(
            getEditPhotoMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                EditPhotoReq,
                Response>(
                  this, METHODID_EDIT_PHOTO)))
          .addMethod(
            getGetOtpUpdatePhoneMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                GetOtpUpdatePhoneReq,
                Response>(
                  this, METHODID_GET_OTP_UPDATE_PHONE)))
          .addMethod(
            getUpdatePhoneMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                UpdatePhoneReq,
                Response>(
                  this, METHODID_UPDATE_PHONE)))
          .addMethod(
            getSubmitKycFormMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                SubmitKycFormReq,
                Response>(
                  this, METHODID_SUBMIT_KYC_FORM)))
          .addMethod(
            getGetKycFormMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                GetKycFormReq,
                Response>(
                  this, METHODID_GET_KYC_FORM)))
          .addMethod(
            getAddBankAccountMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                AddBankAccountReq,
                Response>(
                  this, METHODID_ADD_BANK_ACCOUNT)))
          .addMethod(
            getGetBankAccountMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                GetBankAccountReq,
                Response>(
                  this, METHODID_GET_BANK_ACCOUNT)))
          .addMethod(
            getUpdateBankAccountMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                UpdateBankAccountReq,
                Response>(
                  this, METHODID_UPDATE_BANK_ACCOUNT)))
          .addMethod(
            getWithdrawBalanceMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                WithdrawBalanceReq,
                Response>(
                  this, METHODID_WITHDRAW_BALANCE)))
          .addMethod(
            getGetWithdrawBalanceStatusMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                GetWithdrawBalanceStatusReq,
                Response>(
                  this, METHODID_GET_WITHDRAW_BALANCE_STATUS)))
          .addMethod(
            getSubmitQrisFormMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                SubmitQrisFormReq,
                Response>(
                  this, METHODID_SUBMIT_QRIS_FORM)))
          .addMethod(
            getGetQrisFormMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                GetQrisFormReq,
                Response>(
                  this, METHODID_GET_QRIS_FORM)))
          .addMethod(
            getUpdateQrisFormMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                UpdateQrisFormReq,
                Response>(
                  this, METHODID_UPDATE_QRIS_FORM)))
          .addMethod(
            getGetQrisMemberStatusMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                GetQrisMemberStatusReq,
                Response>(
                  this, METHODID_GET_QRIS_MEMBER_STATUS)))
          .addMethod(
            getUpdateKycFormMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                UpdateKycFormReq,
                Response>(
                  this, METHODID_UPDATE_KYC_FORM)))
          .addMethod(
            getGetKycMemberStatusMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                GetKycMemberStatusReq,
                Response>(
                  this, METHODID_GET_KYC_MEMBER_STATUS)))
          .build();
    }
  }

  /**
   * Asynchronous client stub: each method starts the call and returns at once, and the result
   * arrives on the given StreamObserver.
   */
  public static final class UserAccountStub extends io.grpc.stub.AbstractAsyncStub<UserAccountStub> {
    /**
     * Private; instances come only from UserAccountGrpc.newStub or from build when the stub is
     * copied with new options.
     */
    private UserAccountStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Called by the AbstractStub copy methods, such as those that set a deadline or attach call
     * options, to make a new stub of this same type.
     */
    @java.lang.Override
    protected UserAccountStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new UserAccountStub(channel, callOptions);
    }

    /**
     * Opens a new call on the stub's channel with the EditPhoto descriptor and the stub's options,
     * sends the single request and half-closes; the observer then gets one onNext and onCompleted,
     * or onError carrying the failure status.
     */
    public void editPhoto(EditPhotoReq request,
        io.grpc.stub.StreamObserver<Response> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getEditPhotoMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Starts GetOtpUpdatePhone asynchronously; each invocation opens a fresh call, so one stub can
     * run many calls at once.
     */
    public void getOtpUpdatePhone(GetOtpUpdatePhoneReq request,
        io.grpc.stub.StreamObserver<Response> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetOtpUpdatePhoneMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Starts UpdatePhone asynchronously through the same newCall and asyncUnaryCall steps.
     */
    public void updatePhone(UpdatePhoneReq request,
        io.grpc.stub.StreamObserver<Response> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getUpdatePhoneMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Starts SubmitKycForm asynchronously.
     */
    public void submitKycForm(SubmitKycFormReq request,
        io.grpc.stub.StreamObserver<Response> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getSubmitKycFormMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Starts GetKycForm asynchronously.
     */
    public void getKycForm(GetKycFormReq request,
        io.grpc.stub.StreamObserver<Response> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetKycFormMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Starts AddBankAccount asynchronously.
     */
    public void addBankAccount(AddBankAccountReq request,
        io.grpc.stub.StreamObserver<Response> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getAddBankAccountMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Starts GetBankAccount asynchronously.
     */
    public void getBankAccount(GetBankAccountReq request,
        io.grpc.stub.StreamObserver<Response> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetBankAccountMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Starts UpdateBankAccount asynchronously.
     */
    public void updateBankAccount(UpdateBankAccountReq request,
        io.grpc.stub.StreamObserver<Response> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getUpdateBankAccountMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Starts WithdrawBalance asynchronously.
     */
    public void withdrawBalance(WithdrawBalanceReq request,
        io.grpc.stub.StreamObserver<Response> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getWithdrawBalanceMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Starts GetWithdrawBalanceStatus asynchronously.
     */
    public void getWithdrawBalanceStatus(GetWithdrawBalanceStatusReq request,
        io.grpc.stub.StreamObserver<Response> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetWithdrawBalanceStatusMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Starts SubmitQrisForm asynchronously.
     */
    public void submitQrisForm(SubmitQrisFormReq request,
        io.grpc.stub.StreamObserver<Response> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getSubmitQrisFormMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Starts GetQrisForm asynchronously.
     */
    public void getQrisForm(GetQrisFormReq request,
        io.grpc.stub.StreamObserver<Response> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetQrisFormMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Starts UpdateQrisForm asynchronously.
     */
    public void updateQrisForm(UpdateQrisFormReq request,
        io.grpc.stub.StreamObserver<Response> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getUpdateQrisFormMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Starts GetQrisMemberStatus asynchronously.
     */
    public void getQrisMemberStatus(GetQrisMemberStatusReq request,
        io.grpc.stub.StreamObserver<Response> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetQrisMemberStatusMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Starts UpdateKycForm asynchronously.
     */
    public void updateKycForm(UpdateKycFormReq request,
        io.grpc.stub.StreamObserver<Response> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getUpdateKycFormMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Starts GetKycMemberStatus asynchronously.
     */
    public void getKycMemberStatus(GetKycMemberStatusReq request,
        io.grpc.stub.StreamObserver<Response> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetKycMemberStatusMethod(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * Blocking client stub: each method holds the calling thread until the single Response arrives
   * or the call fails.
   */
  public static final class UserAccountBlockingStub extends io.grpc.stub.AbstractBlockingStub<UserAccountBlockingStub> {
    /**
     * Private; instances come from newBlockingStub or build.
     */
    private UserAccountBlockingStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Lets AbstractStub copy this stub with changed call options while keeping the blocking type.
     */
    @java.lang.Override
    protected UserAccountBlockingStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new UserAccountBlockingStub(channel, callOptions);
    }

    /**
     * Waits for the EditPhoto result and returns it; a failed call surfaces as a thrown
     * StatusRuntimeException rather than a returned value, so callers handle errors with try and
     * catch.
     */
    public Response editPhoto(EditPhotoReq request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getEditPhotoMethod(), getCallOptions(), request);
    }

    /**
     * Blocking GetOtpUpdatePhone; returns the Response or throws on a failed status.
     */
    public Response getOtpUpdatePhone(GetOtpUpdatePhoneReq request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetOtpUpdatePhoneMethod(), getCallOptions(), request);
    }

    /**
     * Blocking UpdatePhone.
     */
    public Response updatePhone(UpdatePhoneReq request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getUpdatePhoneMethod(), getCallOptions(), request);
    }

    /**
     * Blocking SubmitKycForm.
     */
    public Response submitKycForm(SubmitKycFormReq request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getSubmitKycFormMethod(), getCallOptions(), request);
    }

    /**
     * Blocking GetKycForm.
     */
    public Response getKycForm(GetKycFormReq request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetKycFormMethod(), getCallOptions(), request);
    }

    /**
     * Blocking AddBankAccount.
     */
    public Response addBankAccount(AddBankAccountReq request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getAddBankAccountMethod(), getCallOptions(), request);
    }

    /**
     * Blocking GetBankAccount.
     */
    public Response getBankAccount(GetBankAccountReq request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetBankAccountMethod(), getCallOptions(), request);
    }

    /**
     * Blocking UpdateBankAccount.
     */
    public Response updateBankAccount(UpdateBankAccountReq request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getUpdateBankAccountMethod(), getCallOptions(), request);
    }

    /**
     * Blocking WithdrawBalance.
     */
    public Response withdrawBalance(WithdrawBalanceReq request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getWithdrawBalanceMethod(), getCallOptions(), request);
    }

    /**
     * Blocking GetWithdrawBalanceStatus.
     */
    public Response getWithdrawBalanceStatus(GetWithdrawBalanceStatusReq request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetWithdrawBalanceStatusMethod(), getCallOptions(), request);
    }

    /**
     * Blocking SubmitQrisForm.
     */
    public Response submitQrisForm(SubmitQrisFormReq request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getSubmitQrisFormMethod(), getCallOptions(), request);
    }

    /**
     * Blocking GetQrisForm.
     */
    public Response getQrisForm(GetQrisFormReq request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetQrisFormMethod(), getCallOptions(), request);
    }

    /**
     * Blocking UpdateQrisForm.
     */
    public Response updateQrisForm(UpdateQrisFormReq request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getUpdateQrisFormMethod(), getCallOptions(), request);
    }

    /**
     * Blocking GetQrisMemberStatus.
     */
    public Response getQrisMemberStatus(GetQrisMemberStatusReq request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetQrisMemberStatusMethod(), getCallOptions(), request);
    }

    /**
     * Blocking UpdateKycForm.
     */
    public Response updateKycForm(UpdateKycFormReq request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getUpdateKycFormMethod(), getCallOptions(), request);
    }

    /**
     * Blocking GetKycMemberStatus.
     */
    public Response getKycMemberStatus(GetKycMemberStatusReq request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetKycMemberStatusMethod(), getCallOptions(), request);
    }
  }

  /**
   * Future-based client stub: each method starts the call and returns a ListenableFuture for its
   * single Response.
   */
  public static final class UserAccountFutureStub extends io.grpc.stub.AbstractFutureStub<UserAccountFutureStub> {
    /**
     * Private; instances come from newFutureStub or build.
     */
    private UserAccountFutureStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Lets AbstractStub copy this stub with changed call options while keeping the future type.
     */
    @java.lang.Override
    protected UserAccountFutureStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new UserAccountFutureStub(channel, callOptions);
    }

    /**
     * Starts EditPhoto and returns a future that completes with the Response, or fails with the
     * call's status error; cancelling the future also cancels the underlying call.
     */
    public com.google.common.util.concurrent.ListenableFuture<Response> editPhoto(
        EditPhotoReq request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getEditPhotoMethod(), getCallOptions()), request);
    }

    /**
     * Future-returning GetOtpUpdatePhone.
     */
    public com.google.common.util.concurrent.ListenableFuture<Response> getOtpUpdatePhone(
        GetOtpUpdatePhoneReq request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetOtpUpdatePhoneMethod(), getCallOptions()), request);
    }

    /**
     * Future-returning UpdatePhone.
     */
    public com.google.common.util.concurrent.ListenableFuture<Response> updatePhone(
        UpdatePhoneReq request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getUpdatePhoneMethod(), getCallOptions()), request);
    }

    /**
     * Future-returning SubmitKycForm.
     */
    public com.google.common.util.concurrent.ListenableFuture<Response> submitKycForm(
        SubmitKycFormReq request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getSubmitKycFormMethod(), getCallOptions()), request);
    }

    /**
     * Future-returning GetKycForm.
     */
    public com.google.common.util.concurrent.ListenableFuture<Response> getKycForm(
        GetKycFormReq request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetKycFormMethod(), getCallOptions()), request);
    }

    /**
     * Future-returning AddBankAccount.
     */
    public com.google.common.util.concurrent.ListenableFuture<Response> addBankAccount(
        AddBankAccountReq request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getAddBankAccountMethod(), getCallOptions()), request);
    }

    /**
     * Future-returning GetBankAccount.
     */
    public com.google.common.util.concurrent.ListenableFuture<Response> getBankAccount(
        GetBankAccountReq request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetBankAccountMethod(), getCallOptions()), request);
    }

    /**
     * Future-returning UpdateBankAccount.
     */
    public com.google.common.util.concurrent.ListenableFuture<Response> updateBankAccount(
        UpdateBankAccountReq request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getUpdateBankAccountMethod(), getCallOptions()), request);
    }

    /**
     * Future-returning WithdrawBalance.
     */
    public com.google.common.util.concurrent.ListenableFuture<Response> withdrawBalance(
        WithdrawBalanceReq request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getWithdrawBalanceMethod(), getCallOptions()), request);
    }

    /**
     * Future-returning GetWithdrawBalanceStatus.
     */
    public com.google.common.util.concurrent.ListenableFuture<Response> getWithdrawBalanceStatus(
        GetWithdrawBalanceStatusReq request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetWithdrawBalanceStatusMethod(), getCallOptions()), request);
    }

    /**
     * Future-returning SubmitQrisForm.
     */
    public com.google.common.util.concurrent.ListenableFuture<Response> submitQrisForm(
        SubmitQrisFormReq request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getSubmitQrisFormMethod(), getCallOptions()), request);
    }

    /**
     * Future-returning GetQrisForm.
     */
    public com.google.common.util.concurrent.ListenableFuture<Response> getQrisForm(
        GetQrisFormReq request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetQrisFormMethod(), getCallOptions()), request);
    }

    /**
     * Future-returning UpdateQrisForm.
     */
    public com.google.common.util.concurrent.ListenableFuture<Response> updateQrisForm(
        UpdateQrisFormReq request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getUpdateQrisFormMethod(), getCallOptions()), request);
    }

    /**
     * Future-returning GetQrisMemberStatus.
     */
    public com.google.common.util.concurrent.ListenableFuture<Response> getQrisMemberStatus(
        GetQrisMemberStatusReq request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetQrisMemberStatusMethod(), getCallOptions()), request);
    }

    /**
     * Future-returning UpdateKycForm.
     */
    public com.google.common.util.concurrent.ListenableFuture<Response> updateKycForm(
        UpdateKycFormReq request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getUpdateKycFormMethod(), getCallOptions()), request);
    }

    /**
     * Future-returning GetKycMemberStatus.
     */
    public com.google.common.util.concurrent.ListenableFuture<Response> getKycMemberStatus(
        GetKycMemberStatusReq request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetKycMemberStatusMethod(), getCallOptions()), request);
    }
  }

  /**
   * Route ids for MethodHandlers, numbered 0 to 15 in the same order as the descriptors. Each id
   * must be distinct and appear both in bindService and as a case in invoke; a repeated value
   * would fail to compile as a duplicate case label.
   */
  private static final int METHODID_EDIT_PHOTO = 0;
  private static final int METHODID_GET_OTP_UPDATE_PHONE = 1;
  private static final int METHODID_UPDATE_PHONE = 2;
  private static final int METHODID_SUBMIT_KYC_FORM = 3;
  private static final int METHODID_GET_KYC_FORM = 4;
  private static final int METHODID_ADD_BANK_ACCOUNT = 5;
  private static final int METHODID_GET_BANK_ACCOUNT = 6;
  private static final int METHODID_UPDATE_BANK_ACCOUNT = 7;
  private static final int METHODID_WITHDRAW_BALANCE = 8;
  private static final int METHODID_GET_WITHDRAW_BALANCE_STATUS = 9;
  private static final int METHODID_SUBMIT_QRIS_FORM = 10;
  private static final int METHODID_GET_QRIS_FORM = 11;
  private static final int METHODID_UPDATE_QRIS_FORM = 12;
  private static final int METHODID_GET_QRIS_MEMBER_STATUS = 13;
  private static final int METHODID_UPDATE_KYC_FORM = 14;
  /**
   * Highest id; a new call would take 16 and need its own case in invoke.
   */
  private static final int METHODID_GET_KYC_MEMBER_STATUS = 15;

  /**
   * One handler class serves every call: bindService creates one instance per call with that
   * call's id, and the unary invoke switches on the id to reach the matching override. It
   * implements all four ServerCalls handler interfaces, though bindService only wraps it with
   * asyncUnaryCall.
   */
  private static final class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    /**
     * The implementation whose overrides receive the decoded requests; fixed at construction.
     */
    private final UserAccountImplBase serviceImpl;
    /**
     * Which call this handler routes to, one of the METHODID constants.
     */
    private final int methodId;

    MethodHandlers(UserAccountImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    /**
     * Called once per incoming unary request with the already decoded message. The unchecked casts
     * hold because bindService pairs each id with the descriptor whose marshaller parses that id's
     * request type; pairing an id with another call's descriptor would throw ClassCastException
     * here.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // Each case hands the request and observer to the matching override; for example a call
      // bound with id 8 goes to withdrawBalance with its request cast to WithdrawBalanceReq.
      switch (methodId) {
        // Id 0: EditPhoto.
        case METHODID_EDIT_PHOTO:
          serviceImpl.editPhoto((EditPhotoReq) request,
              (io.grpc.stub.StreamObserver<Response>) responseObserver);
          // Each break is needed: without it control would fall into the next case and call a
          // second override with a request of the wrong type.
          break;
        case METHODID_GET_OTP_UPDATE_PHONE:
          serviceImpl.getOtpUpdatePhone((GetOtpUpdatePhoneReq) request,
              (io.grpc.stub.StreamObserver<Response>) responseObserver);
          break;
        case METHODID_UPDATE_PHONE:
          serviceImpl.updatePhone((UpdatePhoneReq) request,
              (io.grpc.stub.StreamObserver<Response>) responseObserver);
          break;
        case METHODID_SUBMIT_KYC_FORM:
          serviceImpl.submitKycForm((SubmitKycFormReq) request,
              (io.grpc.stub.StreamObserver<Response>) responseObserver);
          break;
        case METHODID_GET_KYC_FORM:
          serviceImpl.getKycForm((GetKycFormReq) request,
              (io.grpc.stub.StreamObserver<Response>) responseObserver);
          break;
        // Id 5: AddBankAccount.
        case METHODID_ADD_BANK_ACCOUNT:
          serviceImpl.addBankAccount((AddBankAccountReq) request,
              (io.grpc.stub.StreamObserver<Response>) responseObserver);
          break;
        case METHODID_GET_BANK_ACCOUNT:
          serviceImpl.getBankAccount((GetBankAccountReq) request,
              (io.grpc.stub.StreamObserver<Response>) responseObserver);
          break;
        case METHODID_UPDATE_BANK_ACCOUNT:
          serviceImpl.updateBankAccount((UpdateBankAccountReq) request,
              (io.grpc.stub.StreamObserver<Response>) responseObserver);
          break;
        case METHODID_WITHDRAW_BALANCE:
          serviceImpl.withdrawBalance((WithdrawBalanceReq) request,
              (io.grpc.stub.StreamObserver<Response>) responseObserver);
          break;
        case METHODID_GET_WITHDRAW_BALANCE_STATUS:
          serviceImpl.getWithdrawBalanceStatus((GetWithdrawBalanceStatusReq) request,
              (io.grpc.stub.StreamObserver<Response>) responseObserver);
          break;
        // Id 10: SubmitQrisForm.
        case METHODID_SUBMIT_QRIS_FORM:
          serviceImpl.submitQrisForm((SubmitQrisFormReq) request,
              (io.grpc.stub.StreamObserver<Response>) responseObserver);
          break;
        case METHODID_GET_QRIS_FORM:
          serviceImpl.getQrisForm((GetQrisFormReq) request,
              (io.grpc.stub.StreamObserver<Response>) responseObserver);
          break;
        case METHODID_UPDATE_QRIS_FORM:
          serviceImpl.updateQrisForm((UpdateQrisFormReq) request,
              (io.grpc.stub.StreamObserver<Response>) responseObserver);
          break;
        case METHODID_GET_QRIS_MEMBER_STATUS:
          serviceImpl.getQrisMemberStatus((GetQrisMemberStatusReq) request,
              (io.grpc.stub.StreamObserver<Response>) responseObserver);
          break;
        case METHODID_UPDATE_KYC_FORM:
          serviceImpl.updateKycForm((UpdateKycFormReq) request,
              (io.grpc.stub.StreamObserver<Response>) responseObserver);
          break;
        // Id 15: GetKycMemberStatus, the last route.
        case METHODID_GET_KYC_MEMBER_STATUS:
          serviceImpl.getKycMemberStatus((GetKycMemberStatusReq) request,
              (io.grpc.stub.StreamObserver<Response>) responseObserver);
          break;
        // Reached only for an id outside 0 to 15, which bindService never passes.
        default:
          throw new AssertionError();
      }
    }

    /**
     * Entry point for client-streaming and bidirectional calls. It has no cases, so any call
     * throws AssertionError; bindService never wraps a handler with a streaming call type, so
     * requests do not arrive here through it.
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
   * Cache for the service descriptor listing all sixteen methods; volatile for the same
   * double-checked publication as the method fields.
   */
  private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  /**
   * Returns the descriptor for the whole service, building it on first use under the class lock;
   * bindService uses it as the template its handlers are checked against.
   */
  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    // Single volatile read into a local, so the fast path both checks and returns the same value.
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      synchronized (UserAccountGrpc.class) {
        // Re-read under the lock, since another thread may have finished the build while this one
        // waited.
        result = serviceDescriptor;
        if (result == null) {
          // Lists each method descriptor through its getter, so the shared instances are built if
          // still missing; the calls re-enter the class lock this thread already holds. The
          // builder rejects a method whose full name sits under another service or repeats one
          // already added.
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .addMethod(getEditPhotoMethod())
              .addMethod(getGetOtpUpdatePhoneMethod())
              .addMethod(getUpdatePhoneMethod())
              .addMethod(getSubmitKycFormMethod())
              .addMethod(getGetKycFormMethod())
              .addMethod(getAddBankAccountMethod())
              .addMethod(getGetBankAccountMethod())
              .addMethod(getUpdateBankAccountMethod())
              .addMethod(getWithdrawBalanceMethod())
              .addMethod(getGetWithdrawBalanceStatusMethod())
              .addMethod(getSubmitQrisFormMethod())
              .addMethod(getGetQrisFormMethod())
              .addMethod(getUpdateQrisFormMethod())
              .addMethod(getGetQrisMemberStatusMethod())
              .addMethod(getUpdateKycFormMethod())
              .addMethod(getGetKycMemberStatusMethod())
              .build();
        }
      }
    }
    // Once set, the field is never reassigned, so every call returns the same descriptor.
    return result;
  }
}
