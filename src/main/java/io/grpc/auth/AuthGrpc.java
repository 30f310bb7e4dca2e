/*
 * Describes a gRPC service named androidAuthService.Auth to the runtime and provides client and
 * server bindings for its 23 calls, each a unary call. Lazily built and cached MethodDescriptor
 * values carry each call's full name and its protobuf-lite marshallers, and getServiceDescriptor
 * gathers them into one ServiceDescriptor. A client reaches a call through one of three stubs:
 * async with a StreamObserver, blocking, or ListenableFuture. Each stub opens a call on a Channel
 * using the cached descriptor. A server subclasses AuthImplBase and registers it through
 * bindService, which routes each incoming call through MethodHandlers, by an integer id, to the
 * matching overridable method. All the lazy caches share the monitor of AuthGrpc.class as their
 * lock.
 */
package io.grpc.auth;

import static io.grpc.MethodDescriptor.generateFullMethodName;

import io.grpc.MethodDescriptor;
import io.grpc.protobuf.lite.ProtoLiteUtils;

/**
 * Holds only static members and nested types. Every descriptor cache below is a static volatile
 * field that is filled while holding the monitor of this class object. Any outside code that
 * synchronizes on AuthGrpc.class therefore contends with first-time descriptor creation.
 */
public final class AuthGrpc {

  /**
   * The private constructor blocks instantiation, so callers use the static getters and stub
   * factories directly.
   */
  private AuthGrpc() {}

  /**
   * Prefix of every full method name built below. generateFullMethodName joins it to the call name
   * with a slash, so PhoneVerification becomes androidAuthService.Auth/PhoneVerification. Client
   * and server must use this exact string. If they do not, the server finds no matching method and
   * rejects the call as unimplemented.
   */
  public static final String SERVICE_NAME = "androidAuthService.Auth";

  /**
   * Cache for the PhoneVerification descriptor, null until first use. It is volatile so that a
   * thread seeing a non-null reference outside the lock also sees the fully built descriptor. The
   * double-checked locking in the getter below depends on this.
   */
  private static volatile MethodDescriptor<PhoneVerificationReq,
      PhoneVerificationRes> getPhoneVerificationMethod;

  /**
   * Returns the descriptor for the PhoneVerification call, building it on the first request.
   * Concurrent first callers may both pass the outer null check. Only the one that takes the lock
   * and still sees null builds the descriptor; the other then reads the stored value, so all
   * callers get the same instance. Stubs, getServiceDescriptor and bindService all obtain the
   * descriptor through this getter.
   */
  public static MethodDescriptor<PhoneVerificationReq,
      PhoneVerificationRes> getPhoneVerificationMethod() {
    // A local copy lets the fast path read the volatile field once and return that value without
    // reading it again.
    MethodDescriptor<PhoneVerificationReq, PhoneVerificationRes> getPhoneVerificationMethod;
    // Unlocked check. Once the descriptor exists, this read is the only work done per call.
    if ((getPhoneVerificationMethod = AuthGrpc.getPhoneVerificationMethod) == null) {
      // Shares the class monitor with every other lazy getter and with getServiceDescriptor, so
      // first-time builds across the whole service run one at a time.
      synchronized (AuthGrpc.class) {
        // Re-reads under the lock because another thread may have stored the descriptor between
        // the unlocked check and taking the monitor. Without this recheck, a second, distinct
        // descriptor would be built and published.
        if ((getPhoneVerificationMethod = AuthGrpc.getPhoneVerificationMethod) == null) {
          // Stores the built descriptor in the field and the local in one expression. The builder
          // marks the call UNARY, names it androidAuthService.Auth/PhoneVerification and flags it
          // for local tracing sampling. Its marshallers come from the default message instances,
          // whose parsers decode incoming bytes into PhoneVerificationReq and
          // PhoneVerificationRes.
          AuthGrpc.getPhoneVerificationMethod = getPhoneVerificationMethod =
              MethodDescriptor.<PhoneVerificationReq, PhoneVerificationRes>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "PhoneVerification"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(ProtoLiteUtils.marshaller(
                  PhoneVerificationReq.getDefaultInstance()))
              .setResponseMarshaller(ProtoLiteUtils.marshaller(
                  PhoneVerificationRes.getDefaultInstance()))
              .build();
        }
      }
    }
    // Returns the local rather than the field, which avoids another volatile read.
    return getPhoneVerificationMethod;
  }

  /**
   * Cache for the PhoneOtpVerification descriptor. It is null until the getter below fills it, and
   * volatile so an unlocked reader sees a complete object.
   */
  private static volatile MethodDescriptor<PhoneOtpVerificationReq,
      PhoneOtpVerificationRes> getPhoneOtpVerificationMethod;

  /**
   * On first use, builds the unary descriptor named androidAuthService.Auth/PhoneOtpVerification,
   * with marshallers for PhoneOtpVerificationReq and PhoneOtpVerificationRes, under the class
   * lock. Later calls return the cached instance after one volatile read.
   */
  public static MethodDescriptor<PhoneOtpVerificationReq,
      PhoneOtpVerificationRes> getPhoneOtpVerificationMethod() {
    MethodDescriptor<PhoneOtpVerificationReq, PhoneOtpVerificationRes> getPhoneOtpVerificationMethod;
    if ((getPhoneOtpVerificationMethod = AuthGrpc.getPhoneOtpVerificationMethod) == null) {
      synchronized (AuthGrpc.class) {
        // The recheck inside the lock keeps two racing first callers from publishing two different
        // descriptors for the same call.
        if ((getPhoneOtpVerificationMethod = AuthGrpc.getPhoneOtpVerificationMethod) == null) {
          AuthGrpc.getPhoneOtpVerificationMethod = getPhoneOtpVerificationMethod =
              MethodDescriptor.<PhoneOtpVerificationReq, PhoneOtpVerificationRes>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "PhoneOtpVerification"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(ProtoLiteUtils.marshaller(
                  PhoneOtpVerificationReq.getDefaultInstance()))
              .setResponseMarshaller(ProtoLiteUtils.marshaller(
                  PhoneOtpVerificationRes.getDefaultInstance()))
              .build();
        }
      }
    }
    return getPhoneOtpVerificationMethod;
  }

  /**
   * Cache for the RegDefaultGroupID descriptor, null until first requested.
   */
  private static volatile MethodDescriptor<RegDefaultGroupIDReq,
      RegDefaultGroupIDRes> getRegDefaultGroupIDMethod;

  /**
   * Lazily builds, with the same double-checked pattern, the unary descriptor whose wire name is
   * androidAuthService.Auth/RegDefaultGroupID. The wire name comes from the string literal in the
   * builder, not from the Java names, so renaming this getter does not change what the server
   * sees.
   */
  public static MethodDescriptor<RegDefaultGroupIDReq,
      RegDefaultGroupIDRes> getRegDefaultGroupIDMethod() {
    MethodDescriptor<RegDefaultGroupIDReq, RegDefaultGroupIDRes> getRegDefaultGroupIDMethod;
    if ((getRegDefaultGroupIDMethod = AuthGrpc.getRegDefaultGroupIDMethod) == null) {
      synchronized (AuthGrpc.class) {
        if ((getRegDefaultGroupIDMethod = AuthGrpc.getRegDefaultGroupIDMethod) == null) {
          AuthGrpc.getRegDefaultGroupIDMethod = getRegDefaultGroupIDMethod =
              MethodDescriptor.<RegDefaultGroupIDReq, RegDefaultGroupIDRes>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "RegDefaultGroupID"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(ProtoLiteUtils.marshaller(
                  RegDefaultGroupIDReq.getDefaultInstance()))
              .setResponseMarshaller(ProtoLiteUtils.marshaller(
                  RegDefaultGroupIDRes.getDefaultInstance()))
              .build();
        }
      }
    }
    return getRegDefaultGroupIDMethod;
  }

  /**
   * Cache for the RegSetReferral descriptor, filled once under the class lock.
   */
  private static volatile MethodDescriptor<RegSetReferralReq,
      RegSetReferralRes> getRegSetReferralMethod;

  /**
   * Returns the unary descriptor named androidAuthService.Auth/RegSetReferral, creating it on
   * first call. Its marshallers parse with the default instances of RegSetReferralReq and
   * RegSetReferralRes.
   */
  public static MethodDescriptor<RegSetReferralReq,
      RegSetReferralRes> getRegSetReferralMethod() {
    MethodDescriptor<RegSetReferralReq, RegSetReferralRes> getRegSetReferralMethod;
    if ((getRegSetReferralMethod = AuthGrpc.getRegSetReferralMethod) == null) {
      synchronized (AuthGrpc.class) {
        if ((getRegSetReferralMethod = AuthGrpc.getRegSetReferralMethod) == null) {
          AuthGrpc.getRegSetReferralMethod = getRegSetReferralMethod =
              MethodDescriptor.<RegSetReferralReq, RegSetReferralRes>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "RegSetReferral"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(ProtoLiteUtils.marshaller(
                  RegSetReferralReq.getDefaultInstance()))
              .setResponseMarshaller(ProtoLiteUtils.marshaller(
                  RegSetReferralRes.getDefaultInstance()))
              .build();
        }
      }
    }
    return getRegSetReferralMethod;
  }

  /**
   * Cache for the RegListCommunity descriptor, null until first requested.
   */
  private static volatile MethodDescriptor<RegListCommunityReq,
      RegListCommunityRes> getRegListCommunityMethod;

  /**
   * Lazily builds the unary descriptor named androidAuthService.Auth/RegListCommunity. A
   * concurrent first caller blocks on the class monitor, then finds the field set and returns the
   * same object.
   */
  public static MethodDescriptor<RegListCommunityReq,
      RegListCommunityRes> getRegListCommunityMethod() {
    MethodDescriptor<RegListCommunityReq, RegListCommunityRes> getRegListCommunityMethod;
    if ((getRegListCommunityMethod = AuthGrpc.getRegListCommunityMethod) == null) {
      synchronized (AuthGrpc.class) {
        if ((getRegListCommunityMethod = AuthGrpc.getRegListCommunityMethod) == null) {
          AuthGrpc.getRegListCommunityMethod = getRegListCommunityMethod =
              MethodDescriptor.<RegListCommunityReq, RegListCommunityRes>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "RegListCommunity"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(ProtoLiteUtils.marshaller(
                  RegListCommunityReq.getDefaultInstance()))
              .setResponseMarshaller(ProtoLiteUtils.marshaller(
                  RegListCommunityRes.getDefaultInstance()))
              .build();
        }
      }
    }
    return getRegListCommunityMethod;
  }

  /**
   * Cache for the RegSetCommunity descriptor, volatile for the lock-free read in the getter.
   */
  private static volatile MethodDescriptor<RegSetCommunityReq,
      RegSetCommunityRes> getRegSetCommunityMethod;

  /**
   * Returns the descriptor for androidAuthService.Auth/RegSetCommunity, built once. The request
   * and response marshallers use RegSetCommunityReq and RegSetCommunityRes.
   */
  public static MethodDescriptor<RegSetCommunityReq,
      RegSetCommunityRes> getRegSetCommunityMethod() {
    MethodDescriptor<RegSetCommunityReq, RegSetCommunityRes> getRegSetCommunityMethod;
    if ((getRegSetCommunityMethod = AuthGrpc.getRegSetCommunityMethod) == null) {
      synchronized (AuthGrpc.class) {
        if ((getRegSetCommunityMethod = AuthGrpc.getRegSetCommunityMethod) == null) {
          AuthGrpc.getRegSetCommunityMethod = getRegSetCommunityMethod =
              MethodDescriptor.<RegSetCommunityReq, RegSetCommunityRes>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "RegSetCommunity"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(ProtoLiteUtils.marshaller(
                  RegSetCommunityReq.getDefaultInstance()))
              .setResponseMarshaller(ProtoLiteUtils.marshaller(
                  RegSetCommunityRes.getDefaultInstance()))
              .build();
        }
      }
    }
    return getRegSetCommunityMethod;
  }

  /**
   * Cache for the RegEmailVerification descriptor, null until first use.
   */
  private static volatile MethodDescriptor<RegEmailVerificationReq,
      RegEmailVerificationRes> getRegEmailVerificationMethod;

  /**
   * Lazily builds the unary descriptor named androidAuthService.Auth/RegEmailVerification. Like
   * its siblings, it is flagged for local tracing sampling.
   */
  public static MethodDescriptor<RegEmailVerificationReq,
      RegEmailVerificationRes> getRegEmailVerificationMethod() {
    MethodDescriptor<RegEmailVerificationReq, RegEmailVerificationRes> getRegEmailVerificationMethod;
    if ((getRegEmailVerificationMethod = AuthGrpc.getRegEmailVerificationMethod) == null) {
      synchronized (AuthGrpc.class) {
        if ((getRegEmailVerificationMethod = AuthGrpc.getRegEmailVerificationMethod) == null) {
          AuthGrpc.getRegEmailVerificationMethod = getRegEmailVerificationMethod =
              MethodDescriptor.<RegEmailVerificationReq, RegEmailVerificationRes>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "RegEmailVerification"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(ProtoLiteUtils.marshaller(
                  RegEmailVerificationReq.getDefaultInstance()))
              .setResponseMarshaller(ProtoLiteUtils.marshaller(
                  RegEmailVerificationRes.getDefaultInstance()))
              .build();
        }
      }
    }
    return getRegEmailVerificationMethod;
  }

  /**
   * Cache for the RegCreateAgent descriptor, filled under the class lock.
   */
  private static volatile MethodDescriptor<RegCreateAgentReq,
      RegCreateAgentRes> getRegCreateAgentMethod;

  /**
   * Returns the unary descriptor named androidAuthService.Auth/RegCreateAgent, building it on
   * first request. Its name is distinct from the two RegCreateAgentManual calls below, which are
   * separate methods on the server.
   */
  public static MethodDescriptor<RegCreateAgentReq,
      RegCreateAgentRes> getRegCreateAgentMethod() {
    MethodDescriptor<RegCreateAgentReq, RegCreateAgentRes> getRegCreateAgentMethod;
    if ((getRegCreateAgentMethod = AuthGrpc.getRegCreateAgentMethod) == null) {
      synchronized (AuthGrpc.class) {
        if ((getRegCreateAgentMethod = AuthGrpc.getRegCreateAgentMethod) == null) {
          AuthGrpc.getRegCreateAgentMethod = getRegCreateAgentMethod =
              MethodDescriptor.<RegCreateAgentReq, RegCreateAgentRes>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "RegCreateAgent"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(ProtoLiteUtils.marshaller(
                  RegCreateAgentReq.getDefaultInstance()))
              .setResponseMarshaller(ProtoLiteUtils.marshaller(
                  RegCreateAgentRes.getDefaultInstance()))
              .build();
        }
      }
    }
    return getRegCreateAgentMethod;
  }

  /**
   * Cache for the RegCreateAgentManualSendOTP descriptor, null until first use.
   */
  private static volatile MethodDescriptor<RegCreateAgentManualSendOTPReq,
      RegCreateAgentManualSendOTPRes> getRegCreateAgentManualSendOTPMethod;

  /**
   * Lazily builds the unary descriptor named androidAuthService.Auth/RegCreateAgentManualSendOTP.
   * The literal keeps the uppercase OTP, while other calls such as LoginSendOtp use Otp. Method
   * names are compared exactly, so this casing must match the server.
   */
  public static MethodDescriptor<RegCreateAgentManualSendOTPReq,
      RegCreateAgentManualSendOTPRes> getRegCreateAgentManualSendOTPMethod() {
    MethodDescriptor<RegCreateAgentManualSendOTPReq, RegCreateAgentManualSendOTPRes> getRegCreateAgentManualSendOTPMethod;
    if ((getRegCreateAgentManualSendOTPMethod = AuthGrpc.getRegCreateAgentManualSendOTPMethod) == null) {
      synchronized (AuthGrpc.class) {
        if ((getRegCreateAgentManualSendOTPMethod = AuthGrpc.getRegCreateAgentManualSendOTPMethod) == null) {
          AuthGrpc.getRegCreateAgentManualSendOTPMethod = getRegCreateAgentManualSendOTPMethod =
              MethodDescriptor.<RegCreateAgentManualSendOTPReq, RegCreateAgentManualSendOTPRes>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "RegCreateAgentManualSendOTP"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(ProtoLiteUtils.marshaller(
                  RegCreateAgentManualSendOTPReq.getDefaultInstance()))
              .setResponseMarshaller(ProtoLiteUtils.marshaller(
                  RegCreateAgentManualSendOTPRes.getDefaultInstance()))
              .build();
        }
      }
    }
    return getRegCreateAgentManualSendOTPMethod;
  }

  /**
   * Cache for the RegCreateAgentManual descriptor, filled once.
   */
  private static volatile MethodDescriptor<RegCreateAgentManualReq,
      RegCreateAgentManualRes> getRegCreateAgentManualMethod;

  /**
   * Returns the descriptor for androidAuthService.Auth/RegCreateAgentManual, building it on first
   * request. Its marshallers use RegCreateAgentManualReq and RegCreateAgentManualRes.
   */
  public static MethodDescriptor<RegCreateAgentManualReq,
      RegCreateAgentManualRes> getRegCreateAgentManualMethod() {
    MethodDescriptor<RegCreateAgentManualReq, RegCreateAgentManualRes> getRegCreateAgentManualMethod;
    if ((getRegCreateAgentManualMethod = AuthGrpc.getRegCreateAgentManualMethod) == null) {
      synchronized (AuthGrpc.class) {
        if ((getRegCreateAgentManualMethod = AuthGrpc.getRegCreateAgentManualMethod) == null) {
          AuthGrpc.getRegCreateAgentManualMethod = getRegCreateAgentManualMethod =
              MethodDescriptor.<RegCreateAgentManualReq, RegCreateAgentManualRes>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "RegCreateAgentManual"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(ProtoLiteUtils.marshaller(
                  RegCreateAgentManualReq.getDefaultInstance()))
              .setResponseMarshaller(ProtoLiteUtils.marshaller(
                  RegCreateAgentManualRes.getDefaultInstance()))
              .build();
        }
      }
    }
    return getRegCreateAgentManualMethod;
  }

  /**
   * Cache for the LoginSendOtp descriptor, null until first requested.
   */
  private static volatile MethodDescriptor<LoginSendOtpReq,
      LoginSendOtpRes> getLoginSendOtpMethod;

  /**
   * Lazily builds the unary descriptor named androidAuthService.Auth/LoginSendOtp. Racing first
   * callers are serialized by the class monitor and rechecked inside it.
   */
  public static MethodDescriptor<LoginSendOtpReq,
      LoginSendOtpRes> getLoginSendOtpMethod() {
    MethodDescriptor<LoginSendOtpReq, LoginSendOtpRes> getLoginSendOtpMethod;
    if ((getLoginSendOtpMethod = AuthGrpc.getLoginSendOtpMethod) == null) {
      synchronized (AuthGrpc.class) {
        if ((getLoginSendOtpMethod = AuthGrpc.getLoginSendOtpMethod) == null) {
          AuthGrpc.getLoginSendOtpMethod = getLoginSendOtpMethod =
              MethodDescriptor.<LoginSendOtpReq, LoginSendOtpRes>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "LoginSendOtp"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(ProtoLiteUtils.marshaller(
                  LoginSendOtpReq.getDefaultInstance()))
              .setResponseMarshaller(ProtoLiteUtils.marshaller(
                  LoginSendOtpRes.getDefaultInstance()))
              .build();
        }
      }
    }
    return getLoginSendOtpMethod;
  }

  /**
   * Cache for the LoginEmailVerification descriptor, volatile for the unlocked fast path.
   */
  private static volatile MethodDescriptor<LoginEmailVerificationReq,
      LoginEmailVerificationRes> getLoginEmailVerificationMethod;

  /**
   * Returns the unary descriptor named androidAuthService.Auth/LoginEmailVerification, building it
   * once. Its marshallers parse LoginEmailVerificationReq and LoginEmailVerificationRes.
   */
  public static MethodDescriptor<LoginEmailVerificationReq,
      LoginEmailVerificationRes> getLoginEmailVerificationMethod() {
    MethodDescriptor<LoginEmailVerificationReq, LoginEmailVerificationRes> getLoginEmailVerificationMethod;
    if ((getLoginEmailVerificationMethod = AuthGrpc.getLoginEmailVerificationMethod) == null) {
      synchronized (AuthGrpc.class) {
        if ((getLoginEmailVerificationMethod = AuthGrpc.getLoginEmailVerificationMethod) == null) {
          AuthGrpc.getLoginEmailVerificationMethod = getLoginEmailVerificationMethod =
              MethodDescriptor.<LoginEmailVerificationReq, LoginEmailVerificationRes>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "LoginEmailVerification"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(ProtoLiteUtils.marshaller(
                  LoginEmailVerificationReq.getDefaultInstance()))
              .setResponseMarshaller(ProtoLiteUtils.marshaller(
                  LoginEmailVerificationRes.getDefaultInstance()))
              .build();
        }
      }
    }
    return getLoginEmailVerificationMethod;
  }

  /**
   * Cache for the LoginCreateToken descriptor, null until first use.
   */
  private static volatile MethodDescriptor<LoginCreateTokenReq,
      LoginCreateTokenRes> getLoginCreateTokenMethod;

  /**
   * Lazily builds the unary descriptor named androidAuthService.Auth/LoginCreateToken. Every later
   * call returns that same instance.
   */
  public static MethodDescriptor<LoginCreateTokenReq,
      LoginCreateTokenRes> getLoginCreateTokenMethod() {
    MethodDescriptor<LoginCreateTokenReq, LoginCreateTokenRes> getLoginCreateTokenMethod;
    if ((getLoginCreateTokenMethod = AuthGrpc.getLoginCreateTokenMethod) == null) {
      synchronized (AuthGrpc.class) {
        if ((getLoginCreateTokenMethod = AuthGrpc.getLoginCreateTokenMethod) == null) {
          AuthGrpc.getLoginCreateTokenMethod = getLoginCreateTokenMethod =
              MethodDescriptor.<LoginCreateTokenReq, LoginCreateTokenRes>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "LoginCreateToken"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(ProtoLiteUtils.marshaller(
                  LoginCreateTokenReq.getDefaultInstance()))
              .setResponseMarshaller(ProtoLiteUtils.marshaller(
                  LoginCreateTokenRes.getDefaultInstance()))
              .build();
        }
      }
    }
    return getLoginCreateTokenMethod;
  }

  /**
   * Cache for the UpdateTokenFirebase descriptor, filled under the class lock.
   */
  private static volatile MethodDescriptor<UpdateTokenFirebaseReq,
      UpdateTokenFirebaseRes> getUpdateTokenFirebaseMethod;

  /**
   * Returns the descriptor for androidAuthService.Auth/UpdateTokenFirebase, building it on first
   * request. Its marshallers use UpdateTokenFirebaseReq and UpdateTokenFirebaseRes.
   */
  public static MethodDescriptor<UpdateTokenFirebaseReq,
      UpdateTokenFirebaseRes> getUpdateTokenFirebaseMethod() {
    MethodDescriptor<UpdateTokenFirebaseReq, UpdateTokenFirebaseRes> getUpdateTokenFirebaseMethod;
    if ((getUpdateTokenFirebaseMethod = AuthGrpc.getUpdateTokenFirebaseMethod) == null) {
      synchronized (AuthGrpc.class) {
        if ((getUpdateTokenFirebaseMethod = AuthGrpc.getUpdateTokenFirebaseMethod) == null) {
          AuthGrpc.getUpdateTokenFirebaseMethod = getUpdateTokenFirebaseMethod =
              MethodDescriptor.<UpdateTokenFirebaseReq, UpdateTokenFirebaseRes>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "UpdateTokenFirebase"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(ProtoLiteUtils.marshaller(
                  UpdateTokenFirebaseReq.getDefaultInstance()))
              .setResponseMarshaller(ProtoLiteUtils.marshaller(
                  UpdateTokenFirebaseRes.getDefaultInstance()))
              .build();
        }
      }
    }
    return getUpdateTokenFirebaseMethod;
  }

  /**
   * Cache for the GetAndroidTheme descriptor. Its name doubles the get prefix only because the
   * call itself begins with Get.
   */
  private static volatile MethodDescriptor<GetAndroidThemeReq,
      GetAndroidThemeRes> getGetAndroidThemeMethod;

  /**
   * Lazily builds the unary descriptor named androidAuthService.Auth/GetAndroidTheme. On the wire
   * the name has a single Get, taken from the literal in the builder.
   */
  public static MethodDescriptor<GetAndroidThemeReq,
      GetAndroidThemeRes> getGetAndroidThemeMethod() {
    MethodDescriptor<GetAndroidThemeReq, GetAndroidThemeRes> getGetAndroidThemeMethod;
    if ((getGetAndroidThemeMethod = AuthGrpc.getGetAndroidThemeMethod) == null) {
      synchronized (AuthGrpc.class) {
        if ((getGetAndroidThemeMethod = AuthGrpc.getGetAndroidThemeMethod) == null) {
          AuthGrpc.getGetAndroidThemeMethod = getGetAndroidThemeMethod =
              MethodDescriptor.<GetAndroidThemeReq, GetAndroidThemeRes>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "GetAndroidTheme"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(ProtoLiteUtils.marshaller(
                  GetAndroidThemeReq.getDefaultInstance()))
              .setResponseMarshaller(ProtoLiteUtils.marshaller(
                  GetAndroidThemeRes.getDefaultInstance()))
              .build();
        }
      }
    }
    return getGetAndroidThemeMethod;
  }

  /**
   * Cache for the CheckDeposit descriptor, null until first use.
   */
  private static volatile MethodDescriptor<CheckDepositReq,
      CheckDepositRes> getCheckDepositMethod;

  /**
   * Returns the unary descriptor named androidAuthService.Auth/CheckDeposit, building it once. Its
   * marshallers parse CheckDepositReq and CheckDepositRes.
   */
  public static MethodDescriptor<CheckDepositReq,
      CheckDepositRes> getCheckDepositMethod() {
    MethodDescriptor<CheckDepositReq, CheckDepositRes> getCheckDepositMethod;
    if ((getCheckDepositMethod = AuthGrpc.getCheckDepositMethod) == null) {
      synchronized (AuthGrpc.class) {
        if ((getCheckDepositMethod = AuthGrpc.getCheckDepositMethod) == null) {
          AuthGrpc.getCheckDepositMethod = getCheckDepositMethod =
              MethodDescriptor.<CheckDepositReq, CheckDepositRes>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "CheckDeposit"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(ProtoLiteUtils.marshaller(
                  CheckDepositReq.getDefaultInstance()))
              .setResponseMarshaller(ProtoLiteUtils.marshaller(
                  CheckDepositRes.getDefaultInstance()))
              .build();
        }
      }
    }
    return getCheckDepositMethod;
  }

  /**
   * Cache for the ClearDeviceID descriptor, volatile for the lock-free read.
   */
  private static volatile MethodDescriptor<ClearDeviceIDReq,
      ClearDeviceIDRes> getClearDeviceIDMethod;

  /**
   * Lazily builds the unary descriptor named androidAuthService.Auth/ClearDeviceID under the
   * shared class monitor.
   */
  public static MethodDescriptor<ClearDeviceIDReq,
      ClearDeviceIDRes> getClearDeviceIDMethod() {
    MethodDescriptor<ClearDeviceIDReq, ClearDeviceIDRes> getClearDeviceIDMethod;
    if ((getClearDeviceIDMethod = AuthGrpc.getClearDeviceIDMethod) == null) {
      synchronized (AuthGrpc.class) {
        if ((getClearDeviceIDMethod = AuthGrpc.getClearDeviceIDMethod) == null) {
          AuthGrpc.getClearDeviceIDMethod = getClearDeviceIDMethod =
              MethodDescriptor.<ClearDeviceIDReq, ClearDeviceIDRes>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "ClearDeviceID"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(ProtoLiteUtils.marshaller(
                  ClearDeviceIDReq.getDefaultInstance()))
              .setResponseMarshaller(ProtoLiteUtils.marshaller(
                  ClearDeviceIDRes.getDefaultInstance()))
              .build();
        }
      }
    }
    return getClearDeviceIDMethod;
  }

  /**
   * Cache for the UpdatePin descriptor, null until first requested.
   */
  private static volatile MethodDescriptor<UpdatePinReq,
      UpdatePinRes> getUpdatePinMethod;

  /**
   * Returns the descriptor for androidAuthService.Auth/UpdatePin, creating it on first call. Its
   * marshallers use UpdatePinReq and UpdatePinRes.
   */
  public static MethodDescriptor<UpdatePinReq,
      UpdatePinRes> getUpdatePinMethod() {
    MethodDescriptor<UpdatePinReq, UpdatePinRes> getUpdatePinMethod;
    if ((getUpdatePinMethod = AuthGrpc.getUpdatePinMethod) == null) {
      synchronized (AuthGrpc.class) {
        if ((getUpdatePinMethod = AuthGrpc.getUpdatePinMethod) == null) {
          AuthGrpc.getUpdatePinMethod = getUpdatePinMethod =
              MethodDescriptor.<UpdatePinReq, UpdatePinRes>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "UpdatePin"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(ProtoLiteUtils.marshaller(
                  UpdatePinReq.getDefaultInstance()))
              .setResponseMarshaller(ProtoLiteUtils.marshaller(
                  UpdatePinRes.getDefaultInstance()))
              .build();
        }
      }
    }
    return getUpdatePinMethod;
  }

  /**
   * Cache for the CheckPin descriptor, filled once.
   */
  private static volatile MethodDescriptor<CheckPinReq,
      CheckPinRes> getCheckPinMethod;

  /**
   * Lazily builds the unary descriptor named androidAuthService.Auth/CheckPin, using the same
   * double-checked pattern as the getters above.
   */
  public static MethodDescriptor<CheckPinReq,
      CheckPinRes> getCheckPinMethod() {
    MethodDescriptor<CheckPinReq, CheckPinRes> getCheckPinMethod;
    if ((getCheckPinMethod = AuthGrpc.getCheckPinMethod) == null) {
      synchronized (AuthGrpc.class) {
        if ((getCheckPinMethod = AuthGrpc.getCheckPinMethod) == null) {
          AuthGrpc.getCheckPinMethod = getCheckPinMethod =
              MethodDescriptor.<CheckPinReq, CheckPinRes>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "CheckPin"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(ProtoLiteUtils.marshaller(
                  CheckPinReq.getDefaultInstance()))
              .setResponseMarshaller(ProtoLiteUtils.marshaller(
                  CheckPinRes.getDefaultInstance()))
              .build();
        }
      }
    }
    return getCheckPinMethod;
  }

  /**
   * Cache for the ResetOtp descriptor, null until first use.
   */
  private static volatile MethodDescriptor<ResetOtpReq,
      ResetOtpRes> getResetOtpMethod;

  /**
   * Returns the unary descriptor named androidAuthService.Auth/ResetOtp. It is a separate method
   * from ResetOtpVerify below, with its own name and message types.
   */
  public static MethodDescriptor<ResetOtpReq,
      ResetOtpRes> getResetOtpMethod() {
    MethodDescriptor<ResetOtpReq, ResetOtpRes> getResetOtpMethod;
    if ((getResetOtpMethod = AuthGrpc.getResetOtpMethod) == null) {
      synchronized (AuthGrpc.class) {
        if ((getResetOtpMethod = AuthGrpc.getResetOtpMethod) == null) {
          AuthGrpc.getResetOtpMethod = getResetOtpMethod =
              MethodDescriptor.<ResetOtpReq, ResetOtpRes>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "ResetOtp"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(ProtoLiteUtils.marshaller(
                  ResetOtpReq.getDefaultInstance()))
              .setResponseMarshaller(ProtoLiteUtils.marshaller(
                  ResetOtpRes.getDefaultInstance()))
              .build();
        }
      }
    }
    return getResetOtpMethod;
  }

  /**
   * Cache for the ResetOtpVerify descriptor, volatile for the unlocked fast path.
   */
  private static volatile MethodDescriptor<ResetOtpVerifyReq,
      ResetOtpVerifyRes> getResetOtpVerifyMethod;

  /**
   * Lazily builds the unary descriptor named androidAuthService.Auth/ResetOtpVerify, with
   * marshallers for ResetOtpVerifyReq and ResetOtpVerifyRes.
   */
  public static MethodDescriptor<ResetOtpVerifyReq,
      ResetOtpVerifyRes> getResetOtpVerifyMethod() {
    MethodDescriptor<ResetOtpVerifyReq, ResetOtpVerifyRes> getResetOtpVerifyMethod;
    if ((getResetOtpVerifyMethod = AuthGrpc.getResetOtpVerifyMethod) == null) {
      synchronized (AuthGrpc.class) {
        if ((getResetOtpVerifyMethod = AuthGrpc.getResetOtpVerifyMethod) == null) {
          AuthGrpc.getResetOtpVerifyMethod = getResetOtpVerifyMethod =
              MethodDescriptor.<ResetOtpVerifyReq, ResetOtpVerifyRes>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "ResetOtpVerify"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(ProtoLiteUtils.marshaller(
                  ResetOtpVerifyReq.getDefaultInstance()))
              .setResponseMarshaller(ProtoLiteUtils.marshaller(
                  ResetOtpVerifyRes.getDefaultInstance()))
              .build();
        }
      }
    }
    return getResetOtpVerifyMethod;
  }

  /**
   * Cache for the UpdatePhotoProfile descriptor, null until first requested.
   */
  private static volatile MethodDescriptor<UpdatePhotoProfileReq,
      UpdatePhotoProfileRes> getUpdatePhotoProfileMethod;

  /**
   * Returns the descriptor for androidAuthService.Auth/UpdatePhotoProfile, building it once under
   * the class lock.
   */
  public static MethodDescriptor<UpdatePhotoProfileReq,
      UpdatePhotoProfileRes> getUpdatePhotoProfileMethod() {
    MethodDescriptor<UpdatePhotoProfileReq, UpdatePhotoProfileRes> getUpdatePhotoProfileMethod;
    if ((getUpdatePhotoProfileMethod = AuthGrpc.getUpdatePhotoProfileMethod) == null) {
      synchronized (AuthGrpc.class) {
        if ((getUpdatePhotoProfileMethod = AuthGrpc.getUpdatePhotoProfileMethod) == null) {
          AuthGrpc.getUpdatePhotoProfileMethod = getUpdatePhotoProfileMethod =
              MethodDescriptor.<UpdatePhotoProfileReq, UpdatePhotoProfileRes>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "UpdatePhotoProfile"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(ProtoLiteUtils.marshaller(
                  UpdatePhotoProfileReq.getDefaultInstance()))
              .setResponseMarshaller(ProtoLiteUtils.marshaller(
                  UpdatePhotoProfileRes.getDefaultInstance()))
              .build();
        }
      }
    }
    return getUpdatePhotoProfileMethod;
  }

  /**
   * Cache for the BlockedStatus descriptor. Its message types are BlockedStatusRequest and
   * BlockedStatusResponse rather than the Req and Res suffixes used by the other calls.
   */
  private static volatile MethodDescriptor<BlockedStatusRequest,
      BlockedStatusResponse> getBlockedStatusMethod;

  /**
   * Lazily builds the unary descriptor named androidAuthService.Auth/BlockedStatus. It is the last
   * of the 23 descriptors that getServiceDescriptor collects.
   */
  public static MethodDescriptor<BlockedStatusRequest,
      BlockedStatusResponse> getBlockedStatusMethod() {
    MethodDescriptor<BlockedStatusRequest, BlockedStatusResponse> getBlockedStatusMethod;
    if ((getBlockedStatusMethod = AuthGrpc.getBlockedStatusMethod) == null) {
      synchronized (AuthGrpc.class) {
        if ((getBlockedStatusMethod = AuthGrpc.getBlockedStatusMethod) == null) {
          AuthGrpc.getBlockedStatusMethod = getBlockedStatusMethod =
              MethodDescriptor.<BlockedStatusRequest, BlockedStatusResponse>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "BlockedStatus"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(ProtoLiteUtils.marshaller(
                  BlockedStatusRequest.getDefaultInstance()))
              .setResponseMarshaller(ProtoLiteUtils.marshaller(
                  BlockedStatusResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getBlockedStatusMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static AuthStub newStub(io.grpc.Channel channel) {
    // The anonymous StubFactory lets AbstractStub create the stub with default call options. The
    // stub constructors are private, so outside this class a stub comes from this factory or is
    // derived from an existing stub.
    return AuthStub.newStub(new io.grpc.stub.AbstractStub.StubFactory<AuthStub>() {
        @Override
        public AuthStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          // Called by the library with the channel and the default options. The result has no
          // deadline or other per-call settings until withDeadline or similar methods derive a new
          // stub.
          return new AuthStub(channel, callOptions);
        }
      }, channel);
  }

  /**
   * Creates a new blocking-style stub that supports all types of calls on the service
   */
  public static AuthBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    // Same factory route as newStub, but the result makes calls that block the calling thread
    // until the response or an error arrives.
    return AuthBlockingStub.newStub(new io.grpc.stub.AbstractStub.StubFactory<AuthBlockingStub>() {
        @Override
        public AuthBlockingStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          // The blocking stub holds only the channel and options, so deriving new stubs from it
          // with different options is cheap.
          return new AuthBlockingStub(channel, callOptions);
        }
      }, channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static AuthFutureStub newFutureStub(
      io.grpc.Channel channel) {
    // Same factory route again. This stub returns a ListenableFuture per call instead of taking an
    // observer or blocking.
    return AuthFutureStub.newStub(new io.grpc.stub.AbstractStub.StubFactory<AuthFutureStub>() {
        @Override
        public AuthFutureStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          // Built with default call options; the per-call settings of the future stub are changed
          // through its with methods.
          return new AuthFutureStub(channel, callOptions);
        }
      }, channel);
  }

  /**
   * Cache for the whole-service descriptor, null until first requested and volatile for the same
   * double-checked reason as the per-call fields.
   */
  private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  /**
   * Returns one ServiceDescriptor naming all 23 calls, building it on the first request.
   * bindService passes it to the server definition builder, so the set of methods listed here must
   * match the set bound there.
   */
  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    // Reads the volatile field once into a local; a non-null value is returned directly on the
    // fast path.
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      synchronized (AuthGrpc.class) {
        // Re-reads under the lock, because another thread may have built and stored the descriptor
        // while this one waited.
        result = serviceDescriptor;
        if (result == null) {
          // Calls every per-call getter while already holding the class monitor. Java monitors are
          // reentrant, so a getter that must build its own descriptor re-enters the same lock
          // without deadlock. The ServiceDescriptor builder checks that each method's full name
          // belongs to SERVICE_NAME and that no name appears twice.
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .addMethod(getPhoneVerificationMethod())
              .addMethod(getPhoneOtpVerificationMethod())
              .addMethod(getRegDefaultGroupIDMethod())
              .addMethod(getRegSetReferralMethod())
              .addMethod(getRegListCommunityMethod())
              .addMethod(getRegSetCommunityMethod())
              .addMethod(getRegEmailVerificationMethod())
              .addMethod(getRegCreateAgentMethod())
              .addMethod(getRegCreateAgentManualSendOTPMethod())
              .addMethod(getRegCreateAgentManualMethod())
              .addMethod(getLoginSendOtpMethod())
              .addMethod(getLoginEmailVerificationMethod())
              .addMethod(getLoginCreateTokenMethod())
              .addMethod(getUpdateTokenFirebaseMethod())
              .addMethod(getGetAndroidThemeMethod())
              .addMethod(getCheckDepositMethod())
              .addMethod(getClearDeviceIDMethod())
              .addMethod(getUpdatePinMethod())
              .addMethod(getCheckPinMethod())
              .addMethod(getResetOtpMethod())
              .addMethod(getResetOtpVerifyMethod())
              .addMethod(getUpdatePhotoProfileMethod())
              .addMethod(getBlockedStatusMethod())
              .build();
        }
      }
    }
    // Returns the same instance to all callers once it is published.
    return result;
  }

  /**
   * Base for server implementations. A subclass overrides the calls it serves. Any call left alone
   * replies to the client with an UNIMPLEMENTED status instead of hanging, because each default
   * body closes the observer through ServerCalls.
   */
  public static abstract class AuthImplBase implements io.grpc.BindableService {

    /**
     * Default handler for PhoneVerification. An override must finish the call by calling onNext
     * once and then onCompleted, or onError, on the observer, or the client waits until its
     * deadline.
     */
    public void phoneVerification(PhoneVerificationReq request,
        io.grpc.stub.StreamObserver<PhoneVerificationRes> responseObserver) {
      // Ends the call with an UNIMPLEMENTED status carrying the full method name, without reading
      // the request.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getPhoneVerificationMethod(), responseObserver);
    }

    /**
     * Default for PhoneOtpVerification; it replies UNIMPLEMENTED until overridden.
     */
    public void phoneOtpVerification(PhoneOtpVerificationReq request,
        io.grpc.stub.StreamObserver<PhoneOtpVerificationRes> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getPhoneOtpVerificationMethod(), responseObserver);
    }

    /**
     * Default for RegDefaultGroupID, with the same UNIMPLEMENTED reply.
     */
    public void regDefaultGroupID(RegDefaultGroupIDReq request,
        io.grpc.stub.StreamObserver<RegDefaultGroupIDRes> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getRegDefaultGroupIDMethod(), responseObserver);
    }

    public void regSetReferral(RegSetReferralReq request,
        io.grpc.stub.StreamObserver<RegSetReferralRes> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getRegSetReferralMethod(), responseObserver);
    }

    /**
     * Default for RegListCommunity. Overrides receive the decoded RegListCommunityReq and reply
     * through the typed observer.
     */
    public void regListCommunity(RegListCommunityReq request,
        io.grpc.stub.StreamObserver<RegListCommunityRes> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getRegListCommunityMethod(), responseObserver);
    }

    public void regSetCommunity(RegSetCommunityReq request,
        io.grpc.stub.StreamObserver<RegSetCommunityRes> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getRegSetCommunityMethod(), responseObserver);
    }

    /**
     * Default for RegEmailVerification; it replies UNIMPLEMENTED until a subclass supplies a body.
     */
    public void regEmailVerification(RegEmailVerificationReq request,
        io.grpc.stub.StreamObserver<RegEmailVerificationRes> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getRegEmailVerificationMethod(), responseObserver);
    }

    public void regCreateAgent(RegCreateAgentReq request,
        io.grpc.stub.StreamObserver<RegCreateAgentRes> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getRegCreateAgentMethod(), responseObserver);
    }

    /**
     * Default for RegCreateAgentManualSendOTP. MethodHandlers dispatches to it under
     * METHODID_REG_CREATE_AGENT_MANUAL_SEND_OTP.
     */
    public void regCreateAgentManualSendOTP(RegCreateAgentManualSendOTPReq request,
        io.grpc.stub.StreamObserver<RegCreateAgentManualSendOTPRes> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getRegCreateAgentManualSendOTPMethod(), responseObserver);
    }

    public void regCreateAgentManual(RegCreateAgentManualReq request,
        io.grpc.stub.StreamObserver<RegCreateAgentManualRes> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getRegCreateAgentManualMethod(), responseObserver);
    }

    /**
     * Default for LoginSendOtp; it replies UNIMPLEMENTED until overridden.
     */
    public void loginSendOtp(LoginSendOtpReq request,
        io.grpc.stub.StreamObserver<LoginSendOtpRes> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getLoginSendOtpMethod(), responseObserver);
    }

    public void loginEmailVerification(LoginEmailVerificationReq request,
        io.grpc.stub.StreamObserver<LoginEmailVerificationRes> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getLoginEmailVerificationMethod(), responseObserver);
    }

    /**
     * Default for LoginCreateToken. An override that throws instead of calling onError leaves
     * error reporting to the gRPC server call machinery.
     */
    public void loginCreateToken(LoginCreateTokenReq request,
        io.grpc.stub.StreamObserver<LoginCreateTokenRes> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getLoginCreateTokenMethod(), responseObserver);
    }

    public void updateTokenFirebase(UpdateTokenFirebaseReq request,
        io.grpc.stub.StreamObserver<UpdateTokenFirebaseRes> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getUpdateTokenFirebaseMethod(), responseObserver);
    }

    /**
     * Default for GetAndroidTheme, bound to the descriptor returned by getGetAndroidThemeMethod.
     */
    public void getAndroidTheme(GetAndroidThemeReq request,
        io.grpc.stub.StreamObserver<GetAndroidThemeRes> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetAndroidThemeMethod(), responseObserver);
    }

    public void checkDeposit(CheckDepositReq request,
        io.grpc.stub.StreamObserver<CheckDepositRes> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getCheckDepositMethod(), responseObserver);
    }

    /**
     * Default for ClearDeviceID; it replies UNIMPLEMENTED until overridden.
     */
    public void clearDeviceID(ClearDeviceIDReq request,
        io.grpc.stub.StreamObserver<ClearDeviceIDRes> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getClearDeviceIDMethod(), responseObserver);
    }

    public void updatePin(UpdatePinReq request,
        io.grpc.stub.StreamObserver<UpdatePinRes> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getUpdatePinMethod(), responseObserver);
    }

    /**
     * Default for CheckPin, dispatched under METHODID_CHECK_PIN.
     */
    public void checkPin(CheckPinReq request,
        io.grpc.stub.StreamObserver<CheckPinRes> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getCheckPinMethod(), responseObserver);
    }

    public void resetOtp(ResetOtpReq request,
        io.grpc.stub.StreamObserver<ResetOtpRes> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getResetOtpMethod(), responseObserver);
    }

    /**
     * Default for ResetOtpVerify; a separate method from resetOtp above.
     */
    public void resetOtpVerify(ResetOtpVerifyReq request,
        io.grpc.stub.StreamObserver<ResetOtpVerifyRes> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getResetOtpVerifyMethod(), responseObserver);
    }

    public void updatePhotoProfile(UpdatePhotoProfileReq request,
        io.grpc.stub.StreamObserver<UpdatePhotoProfileRes> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getUpdatePhotoProfileMethod(), responseObserver);
    }

    /**
     * Default for BlockedStatus, the last call, dispatched under METHODID_BLOCKED_STATUS.
     */
    public void blockedStatus(BlockedStatusRequest request,
        io.grpc.stub.StreamObserver<BlockedStatusResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getBlockedStatusMethod(), responseObserver);
    }

    /**
     * Final so subclasses cannot change the routing. It pairs each cached descriptor with a unary
     * handler carrying this instance and a method id. The id given for a descriptor must be the id
     * whose switch case calls the matching method, or the casts in MethodHandlers fail at runtime.
     */
    @Override public final io.grpc.ServerServiceDefinition bindService() {
      // Starts from the shared service descriptor, so each addMethod below must use a descriptor
      // already in it. Every entry is wrapped by ServerCalls.asyncUnaryCall, which reads one
      // request and hands it to MethodHandlers.invoke.
      return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
          .addMethod(
            getPhoneVerificationMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                PhoneVerificationReq,
                PhoneVerificationRes>(
                  this, METHODID_PHONE_VERIFICATION)))
          .addMethod(
            getPhoneOtpVerificationMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                PhoneOtpVerificationReq,
                PhoneOtpVerificationRes>(
                  this, METHODID_PHONE_OTP_VERIFICATION)))
          .addMethod(
            getRegDefaultGroupIDMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                RegDefaultGroupIDReq,
                RegDefaultGroupIDRes>(
                  this, METHODID_REG_DEFAULT_GROUP_ID)))
          .addMethod(
            getRegSetReferralMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                RegSetReferralReq,
                RegSetReferralRes>(
                  this, METHODID_REG_SET_REFERRAL)))
          .addMethod(
            getRegListCommunityMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                RegListCommunityReq,
                RegListCommunityRes>(
                  this, METHODID_REG_LIST_COMMUNITY)))
          .addMethod(
            getRegSetCommunityMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                RegSetCommunityReq,
                RegSetCommunityRes>(
                  this, METHODID_REG_SET_COMMUNITY)))
          .addMethod(
            getRegEmailVerificationMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                RegEmailVerificationReq,
                RegEmailVerificationRes>(
                  this, METHODID_REG_EMAIL_VERIFICATION)))
          .addMethod(
            getRegCreateAgentMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                RegCreateAgentReq,
                RegCreateAgentRes>(
                  this, METHODID_REG_CREATE_AGENT)))
          .addMethod(
            getRegCreateAgentManualSendOTPMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                RegCreateAgentManualSendOTPReq,
                RegCreateAgentManualSendOTPRes>(
                  this, METHODID_REG_CREATE_AGENT_MANUAL_SEND_OTP)))
          .addMethod(
            getRegCreateAgentManualMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                RegCreateAgentManualReq,
                RegCreateAgentManualRes>(
                  this, METHODID_REG_CREATE_AGENT_MANUAL)))
          .addMethod(
            getLoginSendOtpMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                LoginSendOtpReq,
                LoginSendOtpRes>(
                  this, METHODID_LOGIN_SEND_OTP)))
          .addMethod(
            getLoginEmailVerificationMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                LoginEmailVerificationReq,
                LoginEmailVerificationRes>(
                  this, METHODID_LOGIN_EMAIL_VERIFICATION)))
          .addMethod(
            getLoginCreateTokenMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                LoginCreateTokenReq,
                LoginCreateTokenRes>(
                  this, METHODID_LOGIN_CREATE_TOKEN)))
          .addMethod(
            getUpdateTokenFirebaseMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                UpdateTokenFirebaseReq,
                UpdateTokenFirebaseRes>(
                  this, METHODID_UPDATE_TOKEN_FIREBASE)))
          .addMethod(
            getGetAndroidThemeMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                GetAndroidThemeReq,
                GetAndroidThemeRes>(
                  this, METHODID_GET_ANDROID_THEME)))
          .addMethod(
            getCheckDepositMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                CheckDepositReq,
                CheckDepositRes>(
                  this, METHODID_CHECK_DEPOSIT)))
          .addMethod(
            getClearDeviceIDMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                ClearDeviceIDReq,
                ClearDeviceIDRes>(
                  this, METHODID_CLEAR_DEVICE_ID)))
          .addMethod(
            getUpdatePinMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                UpdatePinReq,
                UpdatePinRes>(
                  this, METHODID_UPDATE_PIN)))
          .addMethod(
            getCheckPinMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                CheckPinReq,
                CheckPinRes>(
                  this, METHODID_CHECK_PIN)))
          .addMethod(
            getResetOtpMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                ResetOtpReq,
                ResetOtpRes>(
                  this, METHODID_RESET_OTP)))
          .addMethod(
            getResetOtpVerifyMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                ResetOtpVerifyReq,
                ResetOtpVerifyRes>(
                  this, METHODID_RESET_OTP_VERIFY)))
          .addMethod(
            getUpdatePhotoProfileMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                UpdatePhotoProfileReq,
                UpdatePhotoProfileRes>(
                  this, METHODID_UPDATE_PHOTO_PROFILE)))
          .addMethod(
            getBlockedStatusMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                BlockedStatusRequest,
                BlockedStatusResponse>(
                  this, METHODID_BLOCKED_STATUS)))
          .build();
    }
  }

  /**
   * Async client stub. Each method starts a call and returns at once; results arrive on the
   * caller's StreamObserver on a gRPC thread. Instances are immutable, and with methods return new
   * stubs.
   */
  public static final class AuthStub extends io.grpc.stub.AbstractAsyncStub<AuthStub> {
    /**
     * Private constructor; instances come from AuthGrpc.newStub or from build via the inherited
     * with methods.
     */
    private AuthStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Called by AbstractStub when a with method such as withDeadline needs a copy carrying new
     * call options on the same channel.
     */
    @Override
    protected AuthStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new AuthStub(channel, callOptions);
    }

    /**
     * Sends one PhoneVerificationReq. The observer gets onNext with the response and then
     * onCompleted, or a single onError with the failure status.
     */
    public void phoneVerification(PhoneVerificationReq request,
        io.grpc.stub.StreamObserver<PhoneVerificationRes> responseObserver) {
      // Opens a new ClientCall for the cached descriptor with this stub's options, so a deadline
      // set via withDeadline applies to this call. asyncUnaryCall then sends the request and
      // half-closes.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getPhoneVerificationMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Async PhoneOtpVerification. It returns before the server replies; the outcome goes to the
     * observer.
     */
    public void phoneOtpVerification(PhoneOtpVerificationReq request,
        io.grpc.stub.StreamObserver<PhoneOtpVerificationRes> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getPhoneOtpVerificationMethod(), getCallOptions()), request, responseObserver);
    }

    public void regDefaultGroupID(RegDefaultGroupIDReq request,
        io.grpc.stub.StreamObserver<RegDefaultGroupIDRes> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getRegDefaultGroupIDMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Async RegSetReferral. Each invocation opens its own ClientCall, so calls on one stub are
     * independent.
     */
    public void regSetReferral(RegSetReferralReq request,
        io.grpc.stub.StreamObserver<RegSetReferralRes> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getRegSetReferralMethod(), getCallOptions()), request, responseObserver);
    }

    public void regListCommunity(RegListCommunityReq request,
        io.grpc.stub.StreamObserver<RegListCommunityRes> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getRegListCommunityMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Async RegSetCommunity, using the RegSetCommunity descriptor and this stub's call options.
     */
    public void regSetCommunity(RegSetCommunityReq request,
        io.grpc.stub.StreamObserver<RegSetCommunityRes> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getRegSetCommunityMethod(), getCallOptions()), request, responseObserver);
    }

    public void regEmailVerification(RegEmailVerificationReq request,
        io.grpc.stub.StreamObserver<RegEmailVerificationRes> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getRegEmailVerificationMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Async RegCreateAgent. A failure such as a missed deadline arrives as onError rather than as
     * a thrown exception.
     */
    public void regCreateAgent(RegCreateAgentReq request,
        io.grpc.stub.StreamObserver<RegCreateAgentRes> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getRegCreateAgentMethod(), getCallOptions()), request, responseObserver);
    }

    public void regCreateAgentManualSendOTP(RegCreateAgentManualSendOTPReq request,
        io.grpc.stub.StreamObserver<RegCreateAgentManualSendOTPRes> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getRegCreateAgentManualSendOTPMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Async RegCreateAgentManual, distinct from regCreateAgentManualSendOTP just above.
     */
    public void regCreateAgentManual(RegCreateAgentManualReq request,
        io.grpc.stub.StreamObserver<RegCreateAgentManualRes> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getRegCreateAgentManualMethod(), getCallOptions()), request, responseObserver);
    }

    public void loginSendOtp(LoginSendOtpReq request,
        io.grpc.stub.StreamObserver<LoginSendOtpRes> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getLoginSendOtpMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Async LoginEmailVerification; the response arrives on the observer.
     */
    public void loginEmailVerification(LoginEmailVerificationReq request,
        io.grpc.stub.StreamObserver<LoginEmailVerificationRes> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getLoginEmailVerificationMethod(), getCallOptions()), request, responseObserver);
    }

    public void loginCreateToken(LoginCreateTokenReq request,
        io.grpc.stub.StreamObserver<LoginCreateTokenRes> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getLoginCreateTokenMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Async UpdateTokenFirebase, opened with this stub's options on its channel.
     */
    public void updateTokenFirebase(UpdateTokenFirebaseReq request,
        io.grpc.stub.StreamObserver<UpdateTokenFirebaseRes> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getUpdateTokenFirebaseMethod(), getCallOptions()), request, responseObserver);
    }

    public void getAndroidTheme(GetAndroidThemeReq request,
        io.grpc.stub.StreamObserver<GetAndroidThemeRes> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetAndroidThemeMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Async CheckDeposit; returns at once and reports the result to the observer.
     */
    public void checkDeposit(CheckDepositReq request,
        io.grpc.stub.StreamObserver<CheckDepositRes> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getCheckDepositMethod(), getCallOptions()), request, responseObserver);
    }

    public void clearDeviceID(ClearDeviceIDReq request,
        io.grpc.stub.StreamObserver<ClearDeviceIDRes> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getClearDeviceIDMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Async UpdatePin; each call sends exactly one UpdatePinReq.
     */
    public void updatePin(UpdatePinReq request,
        io.grpc.stub.StreamObserver<UpdatePinRes> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getUpdatePinMethod(), getCallOptions()), request, responseObserver);
    }

    public void checkPin(CheckPinReq request,
        io.grpc.stub.StreamObserver<CheckPinRes> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getCheckPinMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Async ResetOtp; the paired ResetOtpVerify call follows below.
     */
    public void resetOtp(ResetOtpReq request,
        io.grpc.stub.StreamObserver<ResetOtpRes> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getResetOtpMethod(), getCallOptions()), request, responseObserver);
    }

    public void resetOtpVerify(ResetOtpVerifyReq request,
        io.grpc.stub.StreamObserver<ResetOtpVerifyRes> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getResetOtpVerifyMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Async UpdatePhotoProfile; the outcome goes to the observer.
     */
    public void updatePhotoProfile(UpdatePhotoProfileReq request,
        io.grpc.stub.StreamObserver<UpdatePhotoProfileRes> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getUpdatePhotoProfileMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Async BlockedStatus, typed with BlockedStatusRequest and BlockedStatusResponse.
     */
    public void blockedStatus(BlockedStatusRequest request,
        io.grpc.stub.StreamObserver<BlockedStatusResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getBlockedStatusMethod(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * Blocking client stub. Each method waits on the calling thread for the reply and returns it
   * directly. A non-OK status is thrown as StatusRuntimeException, so callers should not invoke it
   * on a thread that must stay responsive.
   */
  public static final class AuthBlockingStub extends io.grpc.stub.AbstractBlockingStub<AuthBlockingStub> {
    /**
     * Private constructor; instances come from newBlockingStub or from build.
     */
    private AuthBlockingStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Copy hook used by the inherited with methods to apply new call options.
     */
    @Override
    protected AuthBlockingStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new AuthBlockingStub(channel, callOptions);
    }

    /**
     * Returns the PhoneVerificationRes or throws StatusRuntimeException carrying the status, for
     * example DEADLINE_EXCEEDED once a deadline set on this stub passes.
     */
    public PhoneVerificationRes phoneVerification(PhoneVerificationReq request) {
      // blockingUnaryCall takes the channel rather than a ready-made ClientCall so that it can run
      // the call and wait for it on the calling thread.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getPhoneVerificationMethod(), getCallOptions(), request);
    }

    /**
     * Blocking PhoneOtpVerification; it does not return until the reply or an error arrives.
     */
    public PhoneOtpVerificationRes phoneOtpVerification(PhoneOtpVerificationReq request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getPhoneOtpVerificationMethod(), getCallOptions(), request);
    }

    public RegDefaultGroupIDRes regDefaultGroupID(RegDefaultGroupIDReq request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getRegDefaultGroupIDMethod(), getCallOptions(), request);
    }

    public RegSetReferralRes regSetReferral(RegSetReferralReq request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getRegSetReferralMethod(), getCallOptions(), request);
    }

    /**
     * Blocking RegListCommunity; a failed call surfaces as a thrown StatusRuntimeException.
     */
    public RegListCommunityRes regListCommunity(RegListCommunityReq request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getRegListCommunityMethod(), getCallOptions(), request);
    }

    public RegSetCommunityRes regSetCommunity(RegSetCommunityReq request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getRegSetCommunityMethod(), getCallOptions(), request);
    }

    public RegEmailVerificationRes regEmailVerification(RegEmailVerificationReq request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getRegEmailVerificationMethod(), getCallOptions(), request);
    }

    /**
     * Blocking RegCreateAgent, using this stub's call options.
     */
    public RegCreateAgentRes regCreateAgent(RegCreateAgentReq request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getRegCreateAgentMethod(), getCallOptions(), request);
    }

    public RegCreateAgentManualSendOTPRes regCreateAgentManualSendOTP(RegCreateAgentManualSendOTPReq request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getRegCreateAgentManualSendOTPMethod(), getCallOptions(), request);
    }

    public RegCreateAgentManualRes regCreateAgentManual(RegCreateAgentManualReq request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getRegCreateAgentManualMethod(), getCallOptions(), request);
    }

    /**
     * Blocking LoginSendOtp; it holds the calling thread until completion.
     */
    public LoginSendOtpRes loginSendOtp(LoginSendOtpReq request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getLoginSendOtpMethod(), getCallOptions(), request);
    }

    public LoginEmailVerificationRes loginEmailVerification(LoginEmailVerificationReq request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getLoginEmailVerificationMethod(), getCallOptions(), request);
    }

    /**
     * Blocking LoginCreateToken; it returns the decoded LoginCreateTokenRes.
     */
    public LoginCreateTokenRes loginCreateToken(LoginCreateTokenReq request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getLoginCreateTokenMethod(), getCallOptions(), request);
    }

    public UpdateTokenFirebaseRes updateTokenFirebase(UpdateTokenFirebaseReq request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getUpdateTokenFirebaseMethod(), getCallOptions(), request);
    }

    public GetAndroidThemeRes getAndroidTheme(GetAndroidThemeReq request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetAndroidThemeMethod(), getCallOptions(), request);
    }

    /**
     * Blocking CheckDeposit; without a deadline on this stub it may wait as long as the call stays
     * open.
     */
    public CheckDepositRes checkDeposit(CheckDepositReq request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getCheckDepositMethod(), getCallOptions(), request);
    }

    public ClearDeviceIDRes clearDeviceID(ClearDeviceIDReq request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getClearDeviceIDMethod(), getCallOptions(), request);
    }

    public UpdatePinRes updatePin(UpdatePinReq request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getUpdatePinMethod(), getCallOptions(), request);
    }

    /**
     * Blocking CheckPin; it returns CheckPinRes or throws.
     */
    public CheckPinRes checkPin(CheckPinReq request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getCheckPinMethod(), getCallOptions(), request);
    }

    public ResetOtpRes resetOtp(ResetOtpReq request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getResetOtpMethod(), getCallOptions(), request);
    }

    public ResetOtpVerifyRes resetOtpVerify(ResetOtpVerifyReq request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getResetOtpVerifyMethod(), getCallOptions(), request);
    }

    /**
     * Blocking UpdatePhotoProfile, using the cached UpdatePhotoProfile descriptor.
     */
    public UpdatePhotoProfileRes updatePhotoProfile(UpdatePhotoProfileReq request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getUpdatePhotoProfileMethod(), getCallOptions(), request);
    }

    /**
     * Blocking BlockedStatus; it returns BlockedStatusResponse.
     */
    public BlockedStatusResponse blockedStatus(BlockedStatusRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getBlockedStatusMethod(), getCallOptions(), request);
    }
  }

  /**
   * Future client stub. Each method returns a ListenableFuture that completes with the response,
   * or fails with a StatusRuntimeException. Cancelling the future cancels the underlying call.
   */
  public static final class AuthFutureStub extends io.grpc.stub.AbstractFutureStub<AuthFutureStub> {
    /**
     * Private constructor; instances come from newFutureStub or from build.
     */
    private AuthFutureStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Copy hook used by the inherited with methods to apply new call options.
     */
    @Override
    protected AuthFutureStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new AuthFutureStub(channel, callOptions);
    }

    /**
     * Starts PhoneVerification and returns its future at once. Callers attach listeners or call
     * get, which blocks like the blocking stub.
     */
    public com.google.common.util.concurrent.ListenableFuture<PhoneVerificationRes> phoneVerification(
        PhoneVerificationReq request) {
      // futureUnaryCall sends the request on a fresh ClientCall and half-closes; the returned
      // future tracks that one call.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getPhoneVerificationMethod(), getCallOptions()), request);
    }

    /**
     * Future-returning PhoneOtpVerification on its own ClientCall.
     */
    public com.google.common.util.concurrent.ListenableFuture<PhoneOtpVerificationRes> phoneOtpVerification(
        PhoneOtpVerificationReq request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getPhoneOtpVerificationMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<RegDefaultGroupIDRes> regDefaultGroupID(
        RegDefaultGroupIDReq request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getRegDefaultGroupIDMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<RegSetReferralRes> regSetReferral(
        RegSetReferralReq request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getRegSetReferralMethod(), getCallOptions()), request);
    }

    /**
     * Future-returning RegListCommunity; the future fails if the server answers with a non-OK
     * status.
     */
    public com.google.common.util.concurrent.ListenableFuture<RegListCommunityRes> regListCommunity(
        RegListCommunityReq request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getRegListCommunityMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<RegSetCommunityRes> regSetCommunity(
        RegSetCommunityReq request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getRegSetCommunityMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<RegEmailVerificationRes> regEmailVerification(
        RegEmailVerificationReq request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getRegEmailVerificationMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<RegCreateAgentRes> regCreateAgent(
        RegCreateAgentReq request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getRegCreateAgentMethod(), getCallOptions()), request);
    }

    /**
     * Future-returning RegCreateAgentManualSendOTP; its descriptor keeps the uppercase OTP name.
     */
    public com.google.common.util.concurrent.ListenableFuture<RegCreateAgentManualSendOTPRes> regCreateAgentManualSendOTP(
        RegCreateAgentManualSendOTPReq request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getRegCreateAgentManualSendOTPMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<RegCreateAgentManualRes> regCreateAgentManual(
        RegCreateAgentManualReq request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getRegCreateAgentManualMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<LoginSendOtpRes> loginSendOtp(
        LoginSendOtpReq request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getLoginSendOtpMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<LoginEmailVerificationRes> loginEmailVerification(
        LoginEmailVerificationReq request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getLoginEmailVerificationMethod(), getCallOptions()), request);
    }

    /**
     * Future-returning LoginCreateToken; cancelling the future stops the call.
     */
    public com.google.common.util.concurrent.ListenableFuture<LoginCreateTokenRes> loginCreateToken(
        LoginCreateTokenReq request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getLoginCreateTokenMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<UpdateTokenFirebaseRes> updateTokenFirebase(
        UpdateTokenFirebaseReq request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getUpdateTokenFirebaseMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<GetAndroidThemeRes> getAndroidTheme(
        GetAndroidThemeReq request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetAndroidThemeMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<CheckDepositRes> checkDeposit(
        CheckDepositReq request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getCheckDepositMethod(), getCallOptions()), request);
    }

    /**
     * Future-returning ClearDeviceID, opened with this stub's call options.
     */
    public com.google.common.util.concurrent.ListenableFuture<ClearDeviceIDRes> clearDeviceID(
        ClearDeviceIDReq request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getClearDeviceIDMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<UpdatePinRes> updatePin(
        UpdatePinReq request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getUpdatePinMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<CheckPinRes> checkPin(
        CheckPinReq request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getCheckPinMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<ResetOtpRes> resetOtp(
        ResetOtpReq request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getResetOtpMethod(), getCallOptions()), request);
    }

    /**
     * Future-returning ResetOtpVerify, paired with the resetOtp future call above.
     */
    public com.google.common.util.concurrent.ListenableFuture<ResetOtpVerifyRes> resetOtpVerify(
        ResetOtpVerifyReq request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getResetOtpVerifyMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<UpdatePhotoProfileRes> updatePhotoProfile(
        UpdatePhotoProfileReq request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getUpdatePhotoProfileMethod(), getCallOptions()), request);
    }

    /**
     * Future-returning BlockedStatus; the future resolves to a BlockedStatusResponse.
     */
    public com.google.common.util.concurrent.ListenableFuture<BlockedStatusResponse> blockedStatus(
        BlockedStatusRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getBlockedStatusMethod(), getCallOptions()), request);
    }
  }

  /**
   * Method ids run from 0 to 22 in the same order as the descriptors. They are only compared in
   * the MethodHandlers switch, so they must stay unique, and each must be given in bindService
   * next to its own descriptor.
   */
  private static final int METHODID_PHONE_VERIFICATION = 0;
  private static final int METHODID_PHONE_OTP_VERIFICATION = 1;
  private static final int METHODID_REG_DEFAULT_GROUP_ID = 2;
  private static final int METHODID_REG_SET_REFERRAL = 3;
  private static final int METHODID_REG_LIST_COMMUNITY = 4;
  private static final int METHODID_REG_SET_COMMUNITY = 5;
  private static final int METHODID_REG_EMAIL_VERIFICATION = 6;
  private static final int METHODID_REG_CREATE_AGENT = 7;
  private static final int METHODID_REG_CREATE_AGENT_MANUAL_SEND_OTP = 8;
  private static final int METHODID_REG_CREATE_AGENT_MANUAL = 9;
  /**
   * Id 10; bindService pairs it with the LoginSendOtp descriptor, and the switch routes it to
   * loginSendOtp.
   */
  private static final int METHODID_LOGIN_SEND_OTP = 10;
  private static final int METHODID_LOGIN_EMAIL_VERIFICATION = 11;
  private static final int METHODID_LOGIN_CREATE_TOKEN = 12;
  private static final int METHODID_UPDATE_TOKEN_FIREBASE = 13;
  private static final int METHODID_GET_ANDROID_THEME = 14;
  private static final int METHODID_CHECK_DEPOSIT = 15;
  private static final int METHODID_CLEAR_DEVICE_ID = 16;
  private static final int METHODID_UPDATE_PIN = 17;
  private static final int METHODID_CHECK_PIN = 18;
  private static final int METHODID_RESET_OTP = 19;
  private static final int METHODID_RESET_OTP_VERIFY = 20;
  private static final int METHODID_UPDATE_PHOTO_PROFILE = 21;
  /**
   * Id 22, the highest; a new call would need the next free id, 23, plus a matching case and
   * bindService entry.
   */
  private static final int METHODID_BLOCKED_STATUS = 22;

  /**
   * One handler object per bound method, carrying the implementation and an integer id. It lets a
   * single class serve every call through a switch instead of one class per method. It implements
   * all four ServerCalls method interfaces, but bindService wraps it only with asyncUnaryCall.
   */
  private static final class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    /**
     * The implementation that bindService passed as this; all dispatched calls go to this one
     * object.
     */
    private final AuthImplBase serviceImpl;
    /**
     * Selects the case in invoke; it is fixed at construction.
     */
    private final int methodId;

    /**
     * Package-private; bindService creates one per call type with a matching id.
     */
    MethodHandlers(AuthImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    /**
     * Unary entry point: asyncUnaryCall decodes one request and calls this with it and the
     * response observer.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // The unchecked casts hold only because bindService pairs each id with the descriptor of the
      // same message types. For example, id 0 arrives with a PhoneVerificationReq and goes to
      // phoneVerification.
      switch (methodId) {
        case METHODID_PHONE_VERIFICATION:
          serviceImpl.phoneVerification((PhoneVerificationReq) request,
              (io.grpc.stub.StreamObserver<PhoneVerificationRes>) responseObserver);
          break;
        case METHODID_PHONE_OTP_VERIFICATION:
          serviceImpl.phoneOtpVerification((PhoneOtpVerificationReq) request,
              (io.grpc.stub.StreamObserver<PhoneOtpVerificationRes>) responseObserver);
          break;
        case METHODID_REG_DEFAULT_GROUP_ID:
          serviceImpl.regDefaultGroupID((RegDefaultGroupIDReq) request,
              (io.grpc.stub.StreamObserver<RegDefaultGroupIDRes>) responseObserver);
          break;
        case METHODID_REG_SET_REFERRAL:
          serviceImpl.regSetReferral((RegSetReferralReq) request,
              (io.grpc.stub.StreamObserver<RegSetReferralRes>) responseObserver);
          break;
        case METHODID_REG_LIST_COMMUNITY:
          serviceImpl.regListCommunity((RegListCommunityReq) request,
              (io.grpc.stub.StreamObserver<RegListCommunityRes>) responseObserver);
          break;
        case METHODID_REG_SET_COMMUNITY:
          serviceImpl.regSetCommunity((RegSetCommunityReq) request,
              (io.grpc.stub.StreamObserver<RegSetCommunityRes>) responseObserver);
          break;
        case METHODID_REG_EMAIL_VERIFICATION:
          serviceImpl.regEmailVerification((RegEmailVerificationReq) request,
              (io.grpc.stub.StreamObserver<RegEmailVerificationRes>) responseObserver);
          break;
        case METHODID_REG_CREATE_AGENT:
          serviceImpl.regCreateAgent((RegCreateAgentReq) request,
              (io.grpc.stub.StreamObserver<RegCreateAgentRes>) responseObserver);
          break;
        case METHODID_REG_CREATE_AGENT_MANUAL_SEND_OTP:
          serviceImpl.regCreateAgentManualSendOTP((RegCreateAgentManualSendOTPReq) request,
              (io.grpc.stub.StreamObserver<RegCreateAgentManualSendOTPRes>) responseObserver);
          break;
        case METHODID_REG_CREATE_AGENT_MANUAL:
          serviceImpl.regCreateAgentManual((RegCreateAgentManualReq) request,
              (io.grpc.stub.StreamObserver<RegCreateAgentManualRes>) responseObserver);
          break;
        case METHODID_LOGIN_SEND_OTP:
          serviceImpl.loginSendOtp((LoginSendOtpReq) request,
              (io.grpc.stub.StreamObserver<LoginSendOtpRes>) responseObserver);
          break;
        case METHODID_LOGIN_EMAIL_VERIFICATION:
          serviceImpl.loginEmailVerification((LoginEmailVerificationReq) request,
              (io.grpc.stub.StreamObserver<LoginEmailVerificationRes>) responseObserver);
          break;
        case METHODID_LOGIN_CREATE_TOKEN:
          serviceImpl.loginCreateToken((LoginCreateTokenReq) request,
              (io.grpc.stub.StreamObserver<LoginCreateTokenRes>) responseObserver);
          break;
        case METHODID_UPDATE_TOKEN_FIREBASE:
          serviceImpl.updateTokenFirebase((UpdateTokenFirebaseReq) request,
              (io.grpc.stub.StreamObserver<UpdateTokenFirebaseRes>) responseObserver);
          break;
        case METHODID_GET_ANDROID_THEME:
          serviceImpl.getAndroidTheme((GetAndroidThemeReq) request,
              (io.grpc.stub.StreamObserver<GetAndroidThemeRes>) responseObserver);
          break;
        case METHODID_CHECK_DEPOSIT:
          serviceImpl.checkDeposit((CheckDepositReq) request,
              (io.grpc.stub.StreamObserver<CheckDepositRes>) responseObserver);
          break;
        case METHODID_CLEAR_DEVICE_ID:
          serviceImpl.clearDeviceID((ClearDeviceIDReq) request,
              (io.grpc.stub.StreamObserver<ClearDeviceIDRes>) responseObserver);
          break;
        case METHODID_UPDATE_PIN:
          serviceImpl.updatePin((UpdatePinReq) request,
              (io.grpc.stub.StreamObserver<UpdatePinRes>) responseObserver);
          break;
        case METHODID_CHECK_PIN:
          serviceImpl.checkPin((CheckPinReq) request,
              (io.grpc.stub.StreamObserver<CheckPinRes>) responseObserver);
          break;
        case METHODID_RESET_OTP:
          serviceImpl.resetOtp((ResetOtpReq) request,
              (io.grpc.stub.StreamObserver<ResetOtpRes>) responseObserver);
          break;
        case METHODID_RESET_OTP_VERIFY:
          serviceImpl.resetOtpVerify((ResetOtpVerifyReq) request,
              (io.grpc.stub.StreamObserver<ResetOtpVerifyRes>) responseObserver);
          break;
        case METHODID_UPDATE_PHOTO_PROFILE:
          serviceImpl.updatePhotoProfile((UpdatePhotoProfileReq) request,
              (io.grpc.stub.StreamObserver<UpdatePhotoProfileRes>) responseObserver);
          break;
        case METHODID_BLOCKED_STATUS:
          serviceImpl.blockedStatus((BlockedStatusRequest) request,
              (io.grpc.stub.StreamObserver<BlockedStatusResponse>) responseObserver);
          break;
        // Reached only for an id outside 0 to 22, which bindService does not create; the
        // AssertionError makes such a mismatch visible.
        default:
          throw new AssertionError();
      }
    }

    /**
     * Streaming entry point required by the streaming interfaces, which return a request observer.
     */
    @Override
    @SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // The switch lists no streaming ids, so any id lands in default and throws AssertionError.
      // The unary handlers registered by bindService do not take this path.
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

}
