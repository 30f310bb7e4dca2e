/*
 * Holds a deposit request made of ten string fields as an immutable protobuf-lite message;
 * instances change only through the nested Builder. A Builder starts from the shared empty
 * DEFAULT_INSTANCE, and each Builder setter first calls copyOnWrite so that it edits a private
 * copy. The message's private setters then reject null or malformed UTF-8 and store the value.
 * writeTo and getSerializedSize encode the non-empty fields in ascending field-number order.
 * dynamicMethod answers the library's requests to create instances, merge two messages, read from
 * a stream and return a parser that is built on first use; the static parseFrom overloads pass
 * their input to the library with DEFAULT_INSTANCE as the template.
 */
package io.grpc.deposit;

/**
 * The type arguments bind the library base class to this message and its Builder, so inherited
 * methods such as build, toBuilder and the parser return these exact types without casts.
 */
public final class DepositAlfaNicepayReq extends
        com.google.protobuf.GeneratedMessageLite<
                DepositAlfaNicepayReq, DepositAlfaNicepayReq.Builder> implements
        DepositAlfaNicepayReqOrBuilder {
    /**
     * Every string field starts as "" and never as null, so the isEmpty() checks in writeTo,
     * getSerializedSize and the VISIT branch are safe to call on a fresh instance. Empty also
     * means unset, because empty fields are left off the wire: after a round trip an explicit ""
     * cannot be told apart from a field that was never set.
     */
    private DepositAlfaNicepayReq() {
        zonid_ = "";
        amount_ = "";
        billingName_ = "";
        billingPhone_ = "";
        billingEmail_ = "";
        billingCity_ = "";
        billingState_ = "";
        billingPostalCode_ = "";
        billingCountry_ = "";
        userIp_ = "";
    }
    /**
     * In the parse switch, field number 1 becomes wire tag 10, computed as (1 << 3) | 2, where 2
     * is the length-delimited wire type used for strings.
     */
    public static final int ZONID_FIELD_NUMBER = 1;
    /**
     * Never null: the constructor sets it to "", and every write path (the String setter, the
     * bytes setter, clear and parsing) stores a non-null value.
     */
    private java.lang.String zonid_;
    /**
     * <code>string zonid = 1;</code>
     */
    @java.lang.Override
    public java.lang.String getZonid() {
        return zonid_;
    }
    /**
     * <code>string zonid = 1;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
    getZonidBytes() {
        // Encodes the string to UTF-8 into a new ByteString on every call. Nothing is cached, so a
        // caller that needs the bytes several times should keep the result.
        return com.google.protobuf.ByteString.copyFromUtf8(zonid_);
    }
    /**
     * <code>string zonid = 1;</code>
     */
    private void setZonid(
            java.lang.String value) {
        // Null is rejected here instead of being stored, which keeps the non-null invariant that
        // writeTo and getSerializedSize rely on. An empty string is accepted and simply drops the
        // field from the output.
        if (value == null) {
            throw new NullPointerException();
        }

        zonid_ = value;
    }
    /**
     * <code>string zonid = 1;</code>
     */
    private void clearZonid() {

        // Resets the field to the value held by the immutable default instance, which is "". After
        // a clear, writeTo skips the field exactly as if it had never been set.
        zonid_ = getDefaultInstance().getZonid();
    }
    /**
     * <code>string zonid = 1;</code>
     */
    private void setZonidBytes(
            com.google.protobuf.ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // Throws before the field is touched if the bytes are not well-formed UTF-8, so a failed
        // call leaves the old value in place.
        checkByteStringIsUtf8(value);
        zonid_ = value.toStringUtf8();

    }

    /**
     * The message has no field number 2, so numbering jumps from 1 to 3. An incoming tag 18 (field
     * 2, length-delimited) falls to the parser's default branch and is skipped. Field 3 maps to
     * tag (3 << 3) | 2 = 26.
     */
    public static final int AMOUNT_FIELD_NUMBER = 3;
    /**
     * The amount is kept as text. No numeric parsing or range check happens here, so "", "abc" and
     * "-5" are all stored and sent as they are.
     */
    private java.lang.String amount_;
    /**
     * <pre>
     * Сумма пополнения
     * </pre>
     *
     * <code>string amount = 3;</code>
     */
    @java.lang.Override
    public java.lang.String getAmount() {
        return amount_;
    }
    /**
     * <pre>
     * Сумма пополнения
     * </pre>
     *
     * <code>string amount = 3;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
    getAmountBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(amount_);
    }
    /**
     * <pre>
     * Сумма пополнения
     * </pre>
     *
     * <code>string amount = 3;</code>
     */
    private void setAmount(
            java.lang.String value) {
        // Same null rule as setZonid. This setter is private and is reached through
        // Builder.setAmount, which calls copyOnWrite first.
        if (value == null) {
            throw new NullPointerException();
        }

        amount_ = value;
    }
    /**
     * <pre>
     * Сумма пополнения
     * </pre>
     *
     * <code>string amount = 3;</code>
     */
    private void clearAmount() {

        // Clearing makes the amount "", and writeTo then omits field 3 entirely instead of sending
        // an empty value.
        amount_ = getDefaultInstance().getAmount();
    }
    /**
     * <pre>
     * Сумма пополнения
     * </pre>
     *
     * <code>string amount = 3;</code>
     */
    private void setAmountBytes(
            com.google.protobuf.ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // The UTF-8 check runs on the raw bytes before they are decoded, so a ByteString holding a
        // broken multi-byte sequence is refused rather than silently turned into replacement
        // characters.
        checkByteStringIsUtf8(value);
        amount_ = value.toStringUtf8();

    }

    /**
     * Field 4 uses tag (4 << 3) | 2 = 34. Because the field number is below 16, its tag fits in
     * one byte.
     */
    public static final int BILLING_NAME_FIELD_NUMBER = 4;
    /**
     * Non-null like every other field here; the constructor, clear and parsing all store strings.
     */
    private java.lang.String billingName_;
    /**
     * <pre>
     * Имя клиента
     * </pre>
     *
     * <code>string billing_name = 4;</code>
     */
    @java.lang.Override
    public java.lang.String getBillingName() {
        return billingName_;
    }
    /**
     * <pre>
     * Имя клиента
     * </pre>
     *
     * <code>string billing_name = 4;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
    getBillingNameBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(billingName_);
    }
    /**
     * <pre>
     * Имя клиента
     * </pre>
     *
     * <code>string billing_name = 4;</code>
     */
    private void setBillingName(
            java.lang.String value) {
        // A null name throws NullPointerException and the stored name does not change.
        if (value == null) {
            throw new NullPointerException();
        }

        billingName_ = value;
    }
    /**
     * <pre>
     * Имя клиента
     * </pre>
     *
     * <code>string billing_name = 4;</code>
     */
    private void clearBillingName() {

        // The default instance is sealed with makeImmutable in the static block, so reading its
        // empty billing name here cannot change it.
        billingName_ = getDefaultInstance().getBillingName();
    }
    /**
     * <pre>
     * Имя клиента
     * </pre>
     *
     * <code>string billing_name = 4;</code>
     */
    private void setBillingNameBytes(
            com.google.protobuf.ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // Throws on bytes that are not well-formed UTF-8; the previous name stays in place when
        // this happens.
        checkByteStringIsUtf8(value);
        billingName_ = value.toStringUtf8();

    }

    /**
     * Field 5 uses tag (5 << 3) | 2 = 42.
     */
    public static final int BILLING_PHONE_FIELD_NUMBER = 5;
    /**
     * Stored as free text; no format check is applied to the phone value anywhere in this class.
     */
    private java.lang.String billingPhone_;
    /**
     * <pre>
     * Телефон клиента
     * </pre>
     *
     * <code>string billing_phone = 5;</code>
     */
    @java.lang.Override
    public java.lang.String getBillingPhone() {
        return billingPhone_;
    }
    /**
     * <pre>
     * Телефон клиента
     * </pre>
     *
     * <code>string billing_phone = 5;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
    getBillingPhoneBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(billingPhone_);
    }
    /**
     * <pre>
     * Телефон клиента
     * </pre>
     *
     * <code>string billing_phone = 5;</code>
     */
    private void setBillingPhone(
            java.lang.String value) {
        // Rejecting null keeps billingPhone_.isEmpty() safe in the serializer and the merge
        // visitor.
        if (value == null) {
            throw new NullPointerException();
        }

        billingPhone_ = value;
    }
    /**
     * <pre>
     * Телефон клиента
     * </pre>
     *
     * <code>string billing_phone = 5;</code>
     */
    private void clearBillingPhone() {

        // Resets the phone to "", which drops field 5 from the next encoding.
        billingPhone_ = getDefaultInstance().getBillingPhone();
    }
    /**
     * <pre>
     * Телефон клиента
     * </pre>
     *
     * <code>string billing_phone = 5;</code>
     */
    private void setBillingPhoneBytes(
            com.google.protobuf.ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // The bytes must decode as UTF-8, or the call throws and the stored phone remains as it
        // was.
        checkByteStringIsUtf8(value);
        billingPhone_ = value.toStringUtf8();

    }

    /**
     * Field 6 uses tag (6 << 3) | 2 = 50.
     */
    public static final int BILLING_EMAIL_FIELD_NUMBER = 6;
    /**
     * Only presence (non-empty) and UTF-8 validity matter to this class; the content of the email
     * is never inspected.
     */
    private java.lang.String billingEmail_;
    /**
     * <pre>
     * Эл. почта клиента
     * </pre>
     *
     * <code>string billing_email = 6;</code>
     */
    @java.lang.Override
    public java.lang.String getBillingEmail() {
        return billingEmail_;
    }
    /**
     * <pre>
     * Эл. почта клиента
     * </pre>
     *
     * <code>string billing_email = 6;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
    getBillingEmailBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(billingEmail_);
    }
    /**
     * <pre>
     * Эл. почта клиента
     * </pre>
     *
     * <code>string billing_email = 6;</code>
     */
    private void setBillingEmail(
            java.lang.String value) {
        // Null is refused; "" is allowed and counts as unset.
        if (value == null) {
            throw new NullPointerException();
        }

        billingEmail_ = value;
    }
    /**
     * <pre>
     * Эл. почта клиента
     * </pre>
     *
     * <code>string billing_email = 6;</code>
     */
    private void clearBillingEmail() {

        // After clearing, billingEmail_ is "" and contributes zero bytes to getSerializedSize.
        billingEmail_ = getDefaultInstance().getBillingEmail();
    }
    /**
     * <pre>
     * Эл. почта клиента
     * </pre>
     *
     * <code>string billing_email = 6;</code>
     */
    private void setBillingEmailBytes(
            com.google.protobuf.ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // Invalid UTF-8 makes the call throw before anything is assigned.
        checkByteStringIsUtf8(value);
        billingEmail_ = value.toStringUtf8();

    }

    /**
     * Field 7 uses tag (7 << 3) | 2 = 58.
     */
    public static final int BILLING_CITY_FIELD_NUMBER = 7;
    private java.lang.String billingCity_;
    /**
     * <pre>
     * Город клиента
     * </pre>
     *
     * <code>string billing_city = 7;</code>
     */
    @java.lang.Override
    public java.lang.String getBillingCity() {
        return billingCity_;
    }
    /**
     * <pre>
     * Город клиента
     * </pre>
     *
     * <code>string billing_city = 7;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
    getBillingCityBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(billingCity_);
    }
    /**
     * <pre>
     * Город клиента
     * </pre>
     *
     * <code>string billing_city = 7;</code>
     */
    private void setBillingCity(
            java.lang.String value) {
        // Same null contract as the other string setters; the Builder has already run copyOnWrite
        // when this is reached.
        if (value == null) {
            throw new NullPointerException();
        }

        billingCity_ = value;
    }
    /**
     * <pre>
     * Город клиента
     * </pre>
     *
     * <code>string billing_city = 7;</code>
     */
    private void clearBillingCity() {

        // Resets to the default instance's empty city.
        billingCity_ = getDefaultInstance().getBillingCity();
    }
    /**
     * <pre>
     * Город клиента
     * </pre>
     *
     * <code>string billing_city = 7;</code>
     */
    private void setBillingCityBytes(
            com.google.protobuf.ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // Valid UTF-8 is required, matching the readStringRequireUtf8 check applied to this field
        // when parsing.
        checkByteStringIsUtf8(value);
        billingCity_ = value.toStringUtf8();

    }

    /**
     * Field 8 uses tag (8 << 3) | 2 = 66.
     */
    public static final int BILLING_STATE_FIELD_NUMBER = 8;
    private java.lang.String billingState_;
    /**
     * <pre>
     * Область/округ клиента
     * </pre>
     *
     * <code>string billing_state = 8;</code>
     */
    @java.lang.Override
    public java.lang.String getBillingState() {
        return billingState_;
    }
    /**
     * <pre>
     * Область/округ клиента
     * </pre>
     *
     * <code>string billing_state = 8;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
    getBillingStateBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(billingState_);
    }
    /**
     * <pre>
     * Область/округ клиента
     * </pre>
     *
     * <code>string billing_state = 8;</code>
     */
    private void setBillingState(
            java.lang.String value) {
        // Null throws NullPointerException; any non-null string, including "", is stored.
        if (value == null) {
            throw new NullPointerException();
        }

        billingState_ = value;
    }
    /**
     * <pre>
     * Область/округ клиента
     * </pre>
     *
     * <code>string billing_state = 8;</code>
     */
    private void clearBillingState() {

        // Clearing to "" means field 8 is not written.
        billingState_ = getDefaultInstance().getBillingState();
    }
    /**
     * <pre>
     * Область/округ клиента
     * </pre>
     *
     * <code>string billing_state = 8;</code>
     */
    private void setBillingStateBytes(
            com.google.protobuf.ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // The UTF-8 check keeps what a caller can store consistent with what the parser would
        // accept from the wire.
        checkByteStringIsUtf8(value);
        billingState_ = value.toStringUtf8();

    }

    /**
     * Field 9 uses tag (9 << 3) | 2 = 74.
     */
    public static final int BILLING_POSTAL_CODE_FIELD_NUMBER = 9;
    private java.lang.String billingPostalCode_;
    /**
     * <pre>
     * Почтовый индекс клиента
     * </pre>
     *
     * <code>string billing_postal_code = 9;</code>
     */
    @java.lang.Override
    public java.lang.String getBillingPostalCode() {
        return billingPostalCode_;
    }
    /**
     * <pre>
     * Почтовый индекс клиента
     * </pre>
     *
     * <code>string billing_postal_code = 9;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
    getBillingPostalCodeBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(billingPostalCode_);
    }
    /**
     * <pre>
     * Почтовый индекс клиента
     * </pre>
     *
     * <code>string billing_postal_code = 9;</code>
     */
    private void setBillingPostalCode(
            java.lang.String value) {
        // The postal code is stored verbatim, with no trimming or normalisation.
        if (value == null) {
            throw new NullPointerException();
        }

        billingPostalCode_ = value;
    }
    /**
     * <pre>
     * Почтовый индекс клиента
     * </pre>
     *
     * <code>string billing_postal_code = 9;</code>
     */
    private void clearBillingPostalCode() {

        // Resets the postal code to "", so it is omitted from the output.
        billingPostalCode_ = getDefaultInstance().getBillingPostalCode();
    }
    /**
     * <pre>
     * Почтовый индекс клиента
     * </pre>
     *
     * <code>string billing_postal_code = 9;</code>
     */
    private void setBillingPostalCodeBytes(
            com.google.protobuf.ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // Throws on malformed UTF-8 and leaves the previous value untouched.
        checkByteStringIsUtf8(value);
        billingPostalCode_ = value.toStringUtf8();

    }

    /**
     * Field 10 uses tag (10 << 3) | 2 = 82.
     */
    public static final int BILLING_COUNTRY_FIELD_NUMBER = 10;
    private java.lang.String billingCountry_;
    /**
     * <pre>
     * Код страны клиента
     * </pre>
     *
     * <code>string billing_country = 10;</code>
     */
    @java.lang.Override
    public java.lang.String getBillingCountry() {
        return billingCountry_;
    }
    /**
     * <pre>
     * Код страны клиента
     * </pre>
     *
     * <code>string billing_country = 10;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
    getBillingCountryBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(billingCountry_);
    }
    /**
     * <pre>
     * Код страны клиента
     * </pre>
     *
     * <code>string billing_country = 10;</code>
     */
    private void setBillingCountry(
            java.lang.String value) {
        // Null is refused; the country string is otherwise kept exactly as given, with no length
        // or case check.
        if (value == null) {
            throw new NullPointerException();
        }

        billingCountry_ = value;
    }
    /**
     * <pre>
     * Код страны клиента
     * </pre>
     *
     * <code>string billing_country = 10;</code>
     */
    private void clearBillingCountry() {

        // After the reset the country is "" and no longer serialized.
        billingCountry_ = getDefaultInstance().getBillingCountry();
    }
    /**
     * <pre>
     * Код страны клиента
     * </pre>
     *
     * <code>string billing_country = 10;</code>
     */
    private void setBillingCountryBytes(
            com.google.protobuf.ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // The bytes must be valid UTF-8, or the call throws.
        checkByteStringIsUtf8(value);
        billingCountry_ = value.toStringUtf8();

    }

    /**
     * Field 11 uses tag (11 << 3) | 2 = 90. This is the highest field number, so it is the last
     * one written.
     */
    public static final int USER_IP_FIELD_NUMBER = 11;
    private java.lang.String userIp_;
    /**
     * <pre>
     * IP-адрес клиента
     * </pre>
     *
     * <code>string user_ip = 11;</code>
     */
    @java.lang.Override
    public java.lang.String getUserIp() {
        return userIp_;
    }
    /**
     * <pre>
     * IP-адрес клиента
     * </pre>
     *
     * <code>string user_ip = 11;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
    getUserIpBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(userIp_);
    }
    /**
     * <pre>
     * IP-адрес клиента
     * </pre>
     *
     * <code>string user_ip = 11;</code>
     */
    private void setUserIp(
            java.lang.String value) {
        // Null throws; the address text is not parsed or validated here.
        if (value == null) {
            throw new NullPointerException();
        }

        userIp_ = value;
    }
    /**
     * <pre>
     * IP-адрес клиента
     * </pre>
     *
     * <code>string user_ip = 11;</code>
     */
    private void clearUserIp() {

        // Clearing makes the address "", so field 11 is left off the wire.
        userIp_ = getDefaultInstance().getUserIp();
    }
    /**
     * <pre>
     * IP-адрес клиента
     * </pre>
     *
     * <code>string user_ip = 11;</code>
     */
    private void setUserIpBytes(
            com.google.protobuf.ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // Invalid UTF-8 throws before assignment, leaving the old address in place.
        checkByteStringIsUtf8(value);
        userIp_ = value.toStringUtf8();

    }

    /**
     * Writes the fields in ascending field-number order, and only those that are non-empty, so a
     * message with every field empty writes zero bytes. The total written equals
     * getSerializedSize().
     */
    @java.lang.Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
            throws java.io.IOException {
        if (!zonid_.isEmpty()) {
            // writeString emits the tag, then the UTF-8 byte length as a varint, then the bytes.
            // For zonid "ab" that is byte 10, byte 2 and then two data bytes.
            output.writeString(1, getZonid());
        }
        if (!amount_.isEmpty()) {
            // Field 3 follows field 1 directly; the absent field 2 leaves no gap in the byte
            // stream.
            output.writeString(3, getAmount());
        }
        if (!billingName_.isEmpty()) {
            output.writeString(4, getBillingName());
        }
        if (!billingPhone_.isEmpty()) {
            output.writeString(5, getBillingPhone());
        }
        if (!billingEmail_.isEmpty()) {
            output.writeString(6, getBillingEmail());
        }
        if (!billingCity_.isEmpty()) {
            output.writeString(7, getBillingCity());
        }
        if (!billingState_.isEmpty()) {
            output.writeString(8, getBillingState());
        }
        if (!billingPostalCode_.isEmpty()) {
            output.writeString(9, getBillingPostalCode());
        }
        if (!billingCountry_.isEmpty()) {
            output.writeString(10, getBillingCountry());
        }
        if (!userIp_.isEmpty()) {
            // The order of these checks must stay ascending and must match getSerializedSize, so
            // that the computed size and the written bytes agree.
            output.writeString(11, getUserIp());
        }
    }

    @java.lang.Override
    public int getSerializedSize() {
        // memoizedSerializedSize is -1 until the first call. After that the cached total is
        // returned without walking the fields again.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        // Starts from zero and adds the encoded cost of each non-empty field; empty fields add
        // nothing.
        size = 0;
        if (!zonid_.isEmpty()) {
            // computeStringSize counts the tag, the length varint and the payload. zonid "abc"
            // costs 1 + 1 + 3 = 5 bytes; a payload of 128 bytes or more needs a two-byte length
            // prefix.
            size += com.google.protobuf.CodedOutputStream
                    .computeStringSize(1, getZonid());
        }
        if (!amount_.isEmpty()) {
            // Non-ASCII text costs more than its character count: an amount written with a
            // two-byte UTF-8 character adds two payload bytes for that character.
            size += com.google.protobuf.CodedOutputStream
                    .computeStringSize(3, getAmount());
        }
        if (!billingName_.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream
                    .computeStringSize(4, getBillingName());
        }
        if (!billingPhone_.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream
                    .computeStringSize(5, getBillingPhone());
        }
        if (!billingEmail_.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream
                    .computeStringSize(6, getBillingEmail());
        }
        if (!billingCity_.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream
                    .computeStringSize(7, getBillingCity());
        }
        if (!billingState_.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream
                    .computeStringSize(8, getBillingState());
        }
        if (!billingPostalCode_.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream
                    .computeStringSize(9, getBillingPostalCode());
        }
        if (!billingCountry_.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream
                    .computeStringSize(10, getBillingCountry());
        }
        if (!userIp_.isEmpty()) {
            // Field numbers here are all below 16, so each tag in this sum is a single byte.
            size += com.google.protobuf.CodedOutputStream
                    .computeStringSize(11, getUserIp());
        }
        // The cache is correct only while this instance's fields no longer change. The private
        // setters are called only from Builder methods that run copyOnWrite first, so the fields
        // of an already-built message are not edited.
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * Each parseFrom overload passes DEFAULT_INSTANCE as the template from which the library
     * creates a mutable instance to read into. Malformed input ends in
     * InvalidProtocolBufferException.
     */
    public static DepositAlfaNicepayReq parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    /**
     * The extension registry is passed straight through; this message declares no extensions of
     * its own.
     */
    public static DepositAlfaNicepayReq parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    /**
     * The array must hold exactly one encoded message; any bytes that are not a known tag are
     * skipped by the MERGE_FROM_STREAM loop.
     */
    public static DepositAlfaNicepayReq parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static DepositAlfaNicepayReq parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    /**
     * Reads the stream to its end as a single message, so to hold several messages a stream must
     * use the delimited form instead.
     */
    public static DepositAlfaNicepayReq parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static DepositAlfaNicepayReq parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix first and then exactly that many bytes, so several messages can
     * be read one after another from one stream. This pairs with the library's writeDelimitedTo.
     */
    public static DepositAlfaNicepayReq parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static DepositAlfaNicepayReq parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reading from an existing CodedInputStream reuses the caller's stream and its position.
     */
    public static DepositAlfaNicepayReq parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static DepositAlfaNicepayReq parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * The new builder starts from the empty default, so every field reads "" until it is set.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(DepositAlfaNicepayReq prototype) {
        // mergeFrom copies only the prototype's non-empty fields onto the empty builder, which
        // gives a field-by-field copy of the prototype.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Reads go through to the current instance. Writes first call copyOnWrite, so an instance
     * already returned by build() or shared as the default is never altered.
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    DepositAlfaNicepayReq, Builder> implements
            DepositAlfaNicepayReqOrBuilder {
        // Construct using io.grpc.deposit.DepositAlfaNicepayReq.newBuilder()
        private Builder() {
            // DEFAULT_INSTANCE is the starting instance. The first write replaces it with a fresh
            // mutable copy, which keeps the shared default empty.
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>string zonid = 1;</code>
         */
        @java.lang.Override
        public java.lang.String getZonid() {
            // Getters read the instance directly, without copying, and see every earlier set or
            // clear made on this builder.
            return instance.getZonid();
        }
        /**
         * <code>string zonid = 1;</code>
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
        getZonidBytes() {
            // Each call returns a newly encoded ByteString taken from the message getter.
            return instance.getZonidBytes();
        }
        /**
         * <code>string zonid = 1;</code>
         */
        public Builder setZonid(
                java.lang.String value) {
            // copyOnWrite must come before the set. Without it, the setter could write into
            // DEFAULT_INSTANCE or into a message already handed out by build().
            copyOnWrite();
            instance.setZonid(value);
            // Returning this lets calls be chained, for example
            // newBuilder().setZonid(a).setAmount(b).build().
            return this;
        }
        /**
         * <code>string zonid = 1;</code>
         */
        public Builder clearZonid() {
            // Even a clear copies first, because resetting to "" is still a write to the instance.
            copyOnWrite();
            instance.clearZonid();
            return this;
        }
        /**
         * <code>string zonid = 1;</code>
         */
        public Builder setZonidBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            // A ByteString with malformed UTF-8 throws from the message setter after the copy is
            // made; the copied value stays unchanged.
            instance.setZonidBytes(value);
            return this;
        }

        /**
         * <pre>
         * Сумма пополнения
         * </pre>
         *
         * <code>string amount = 3;</code>
         */
        @java.lang.Override
        public java.lang.String getAmount() {
            return instance.getAmount();
        }
        /**
         * <pre>
         * Сумма пополнения
         * </pre>
         *
         * <code>string amount = 3;</code>
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
        getAmountBytes() {
            return instance.getAmountBytes();
        }
        /**
         * <pre>
         * Сумма пополнения
         * </pre>
         *
         * <code>string amount = 3;</code>
         */
        public Builder setAmount(
                java.lang.String value) {
            // A null amount throws NullPointerException from the message setter after copyOnWrite
            // has run; the builder's values stay as they were.
            copyOnWrite();
            instance.setAmount(value);
            return this;
        }
        /**
         * <pre>
         * Сумма пополнения
         * </pre>
         *
         * <code>string amount = 3;</code>
         */
        public Builder clearAmount() {
            // Clears only the amount; the other nine fields keep their current values.
            copyOnWrite();
            instance.clearAmount();
            return this;
        }
        /**
         * <pre>
         * Сумма пополнения
         * </pre>
         *
         * <code>string amount = 3;</code>
         */
        public Builder setAmountBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            // Bytes that are not valid UTF-8 make this call throw, and the amount held before
            // remains.
            instance.setAmountBytes(value);
            return this;
        }

        /**
         * <pre>
         * Имя клиента
         * </pre>
         *
         * <code>string billing_name = 4;</code>
         */
        @java.lang.Override
        public java.lang.String getBillingName() {
            return instance.getBillingName();
        }
        /**
         * <pre>
         * Имя клиента
         * </pre>
         *
         * <code>string billing_name = 4;</code>
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
        getBillingNameBytes() {
            return instance.getBillingNameBytes();
        }
        /**
         * <pre>
         * Имя клиента
         * </pre>
         *
         * <code>string billing_name = 4;</code>
         */
        public Builder setBillingName(
                java.lang.String value) {
            copyOnWrite();
            // The name is checked for null by the message setter, not by the builder.
            instance.setBillingName(value);
            return this;
        }
        /**
         * <pre>
         * Имя клиента
         * </pre>
         *
         * <code>string billing_name = 4;</code>
         */
        public Builder clearBillingName() {
            copyOnWrite();
            // The cleared name reads "" through getBillingName right away.
            instance.clearBillingName();
            return this;
        }
        /**
         * <pre>
         * Имя клиента
         * </pre>
         *
         * <code>string billing_name = 4;</code>
         */
        public Builder setBillingNameBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setBillingNameBytes(value);
            return this;
        }

        /**
         * <pre>
         * Телефон клиента
         * </pre>
         *
         * <code>string billing_phone = 5;</code>
         */
        @java.lang.Override
        public java.lang.String getBillingPhone() {
            return instance.getBillingPhone();
        }
        /**
         * <pre>
         * Телефон клиента
         * </pre>
         *
         * <code>string billing_phone = 5;</code>
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
        getBillingPhoneBytes() {
            return instance.getBillingPhoneBytes();
        }
        /**
         * <pre>
         * Телефон клиента
         * </pre>
         *
         * <code>string billing_phone = 5;</code>
         */
        public Builder setBillingPhone(
                java.lang.String value) {
            copyOnWrite();
            // Each set on a fresh builder is what replaces the shared default with the builder's
            // own copy.
            instance.setBillingPhone(value);
            return this;
        }
        /**
         * <pre>
         * Телефон клиента
         * </pre>
         *
         * <code>string billing_phone = 5;</code>
         */
        public Builder clearBillingPhone() {
            copyOnWrite();
            // Chaining clearBillingPhone with setBillingPhone leaves only the value set last.
            instance.clearBillingPhone();
            return this;
        }
        /**
         * <pre>
         * Телефон клиента
         * </pre>
         *
         * <code>string billing_phone = 5;</code>
         */
        public Builder setBillingPhoneBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setBillingPhoneBytes(value);
            return this;
        }

        /**
         * <pre>
         * Эл. почта клиента
         * </pre>
         *
         * <code>string billing_email = 6;</code>
         */
        @java.lang.Override
        public java.lang.String getBillingEmail() {
            return instance.getBillingEmail();
        }
        /**
         * <pre>
         * Эл. почта клиента
         * </pre>
         *
         * <code>string billing_email = 6;</code>
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
        getBillingEmailBytes() {
            return instance.getBillingEmailBytes();
        }
        /**
         * <pre>
         * Эл. почта клиента
         * </pre>
         *
         * <code>string billing_email = 6;</code>
         */
        public Builder setBillingEmail(
                java.lang.String value) {
            copyOnWrite();
            // Null is rejected by the message setter, and the exception propagates out of the
            // builder call.
            instance.setBillingEmail(value);
            return this;
        }
        /**
         * <pre>
         * Эл. почта клиента
         * </pre>
         *
         * <code>string billing_email = 6;</code>
         */
        public Builder clearBillingEmail() {
            copyOnWrite();
            // Clearing the email drops field 6 from any message built afterwards.
            instance.clearBillingEmail();
            return this;
        }
        /**
         * <pre>
         * Эл. почта клиента
         * </pre>
         *
         * <code>string billing_email = 6;</code>
         */
        public Builder setBillingEmailBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setBillingEmailBytes(value);
            return this;
        }

        /**
         * <pre>
         * Город клиента
         * </pre>
         *
         * <code>string billing_city = 7;</code>
         */
        @java.lang.Override
        public java.lang.String getBillingCity() {
            return instance.getBillingCity();
        }
        /**
         * <pre>
         * Город клиента
         * </pre>
         *
         * <code>string billing_city = 7;</code>
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
        getBillingCityBytes() {
            return instance.getBillingCityBytes();
        }
        /**
         * <pre>
         * Город клиента
         * </pre>
         *
         * <code>string billing_city = 7;</code>
         */
        public Builder setBillingCity(
                java.lang.String value) {
            copyOnWrite();
            // Only non-null strings are stored; an empty city means field 7 is not sent.
            instance.setBillingCity(value);
            return this;
        }
        /**
         * <pre>
         * Город клиента
         * </pre>
         *
         * <code>string billing_city = 7;</code>
         */
        public Builder clearBillingCity() {
            copyOnWrite();
            instance.clearBillingCity();
            return this;
        }
        /**
         * <pre>
         * Город клиента
         * </pre>
         *
         * <code>string billing_city = 7;</code>
         */
        public Builder setBillingCityBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setBillingCityBytes(value);
            return this;
        }

        /**
         * <pre>
         * Область/округ клиента
         * </pre>
         *
         * <code>string billing_state = 8;</code>
         */
        @java.lang.Override
        public java.lang.String getBillingState() {
            return instance.getBillingState();
        }
        /**
         * <pre>
         * Область/округ клиента
         * </pre>
         *
         * <code>string billing_state = 8;</code>
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
        getBillingStateBytes() {
            return instance.getBillingStateBytes();
        }
        /**
         * <pre>
         * Область/округ клиента
         * </pre>
         *
         * <code>string billing_state = 8;</code>
         */
        public Builder setBillingState(
                java.lang.String value) {
            copyOnWrite();
            // Like every builder setter, this returns the same builder so more fields can be set
            // in one expression.
            instance.setBillingState(value);
            return this;
        }
        /**
         * <pre>
         * Область/округ клиента
         * </pre>
         *
         * <code>string billing_state = 8;</code>
         */
        public Builder clearBillingState() {
            copyOnWrite();
            instance.clearBillingState();
            return this;
        }
        /**
         * <pre>
         * Область/округ клиента
         * </pre>
         *
         * <code>string billing_state = 8;</code>
         */
        public Builder setBillingStateBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setBillingStateBytes(value);
            return this;
        }

        /**
         * <pre>
         * Почтовый индекс клиента
         * </pre>
         *
         * <code>string billing_postal_code = 9;</code>
         */
        @java.lang.Override
        public java.lang.String getBillingPostalCode() {
            return instance.getBillingPostalCode();
        }
        /**
         * <pre>
         * Почтовый индекс клиента
         * </pre>
         *
         * <code>string billing_postal_code = 9;</code>
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
        getBillingPostalCodeBytes() {
            return instance.getBillingPostalCodeBytes();
        }
        /**
         * <pre>
         * Почтовый индекс клиента
         * </pre>
         *
         * <code>string billing_postal_code = 9;</code>
         */
        public Builder setBillingPostalCode(
                java.lang.String value) {
            copyOnWrite();
            // Stores the postal code in the builder's own instance once copyOnWrite has run.
            instance.setBillingPostalCode(value);
            return this;
        }
        /**
         * <pre>
         * Почтовый индекс клиента
         * </pre>
         *
         * <code>string billing_postal_code = 9;</code>
         */
        public Builder clearBillingPostalCode() {
            copyOnWrite();
            instance.clearBillingPostalCode();
            return this;
        }
        /**
         * <pre>
         * Почтовый индекс клиента
         * </pre>
         *
         * <code>string billing_postal_code = 9;</code>
         */
        public Builder setBillingPostalCodeBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setBillingPostalCodeBytes(value);
            return this;
        }

        /**
         * <pre>
         * Код страны клиента
         * </pre>
         *
         * <code>string billing_country = 10;</code>
         */
        @java.lang.Override
        public java.lang.String getBillingCountry() {
            return instance.getBillingCountry();
        }
        /**
         * <pre>
         * Код страны клиента
         * </pre>
         *
         * <code>string billing_country = 10;</code>
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
        getBillingCountryBytes() {
            return instance.getBillingCountryBytes();
        }
        /**
         * <pre>
         * Код страны клиента
         * </pre>
         *
         * <code>string billing_country = 10;</code>
         */
        public Builder setBillingCountry(
                java.lang.String value) {
            copyOnWrite();
            // A null country throws, and the rest of the builder is unaffected.
            instance.setBillingCountry(value);
            return this;
        }
        /**
         * <pre>
         * Код страны клиента
         * </pre>
         *
         * <code>string billing_country = 10;</code>
         */
        public Builder clearBillingCountry() {
            copyOnWrite();
            instance.clearBillingCountry();
            return this;
        }
        /**
         * <pre>
         * Код страны клиента
         * </pre>
         *
         * <code>string billing_country = 10;</code>
         */
        public Builder setBillingCountryBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setBillingCountryBytes(value);
            return this;
        }

        /**
         * <pre>
         * IP-адрес клиента
         * </pre>
         *
         * <code>string user_ip = 11;</code>
         */
        @java.lang.Override
        public java.lang.String getUserIp() {
            return instance.getUserIp();
        }
        /**
         * <pre>
         * IP-адрес клиента
         * </pre>
         *
         * <code>string user_ip = 11;</code>
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
        getUserIpBytes() {
            return instance.getUserIpBytes();
        }
        /**
         * <pre>
         * IP-адрес клиента
         * </pre>
         *
         * <code>string user_ip = 11;</code>
         */
        public Builder setUserIp(
                java.lang.String value) {
            copyOnWrite();
            // Setting the address last or first gives the same encoding, because writeTo orders
            // the output by field number, not by the order of set calls.
            instance.setUserIp(value);
            return this;
        }
        /**
         * <pre>
         * IP-адрес клиента
         * </pre>
         *
         * <code>string user_ip = 11;</code>
         */
        public Builder clearUserIp() {
            copyOnWrite();
            instance.clearUserIp();
            return this;
        }
        /**
         * <pre>
         * IP-адрес клиента
         * </pre>
         *
         * <code>string user_ip = 11;</code>
         */
        public Builder setUserIpBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            // Bytes are UTF-8 checked by the message setter before they are stored.
            instance.setUserIpBytes(value);
            return this;
        }
    }
    /**
     * The library routes its per-message operations through this one switch, keyed by
     * MethodToInvoke, with arg0 and arg1 whose meaning depends on the case.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            java.lang.Object arg0, java.lang.Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                // A fresh instance with every field set to "" is what copyOnWrite and parsing fill
                // in.
                return new DepositAlfaNicepayReq();
            }
            case IS_INITIALIZED: {
                // A non-null result tells the library the message is initialized; with no required
                // fields there is nothing to check.
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                // Nothing needs freezing, because every field is an immutable String and there are
                // no lists or nested messages.
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                // VISIT merges other into this instance (or compares the two) field by field. Each
                // visitString call receives a has-value flag for each side, computed as non-empty,
                // and the visitor decides the result.
                Visitor visitor = (Visitor) arg0;
                DepositAlfaNicepayReq other = (DepositAlfaNicepayReq) arg1;
                // With the merge visitor, a non-empty value in other replaces this one and an
                // empty one leaves this field alone. Merging {amount "10"} into {amount "5", zonid
                // "z"} gives amount "10" and zonid "z".
                zonid_ = visitor.visitString(
                        !zonid_.isEmpty(), zonid_,
                        !other.zonid_.isEmpty(), other.zonid_);
                amount_ = visitor.visitString(
                        !amount_.isEmpty(), amount_,
                        !other.amount_.isEmpty(), other.amount_);
                billingName_ = visitor.visitString(
                        !billingName_.isEmpty(), billingName_,
                        !other.billingName_.isEmpty(), other.billingName_);
                billingPhone_ = visitor.visitString(
                        !billingPhone_.isEmpty(), billingPhone_,
                        !other.billingPhone_.isEmpty(), other.billingPhone_);
                billingEmail_ = visitor.visitString(
                        !billingEmail_.isEmpty(), billingEmail_,
                        !other.billingEmail_.isEmpty(), other.billingEmail_);
                billingCity_ = visitor.visitString(
                        !billingCity_.isEmpty(), billingCity_,
                        !other.billingCity_.isEmpty(), other.billingCity_);
                billingState_ = visitor.visitString(
                        !billingState_.isEmpty(), billingState_,
                        !other.billingState_.isEmpty(), other.billingState_);
                billingPostalCode_ = visitor.visitString(
                        !billingPostalCode_.isEmpty(), billingPostalCode_,
                        !other.billingPostalCode_.isEmpty(), other.billingPostalCode_);
                billingCountry_ = visitor.visitString(
                        !billingCountry_.isEmpty(), billingCountry_,
                        !other.billingCountry_.isEmpty(), other.billingCountry_);
                userIp_ = visitor.visitString(
                        !userIp_.isEmpty(), userIp_,
                        !other.userIp_.isEmpty(), other.userIp_);
                if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
                        .INSTANCE) {
                }
                // Returns this instance, now holding the merged values.
                return this;
            }
            case MERGE_FROM_STREAM: {
                // arg0 is the stream to read from and arg1 is the extension registry, which is not
                // used by any field here.
                com.google.protobuf.CodedInputStream input =
                        (com.google.protobuf.CodedInputStream) arg0;
                com.google.protobuf.ExtensionRegistryLite extensionRegistry =
                        (com.google.protobuf.ExtensionRegistryLite) arg1;
                try {
                    boolean done = false;
                    while (!done) {
                        // readTag returns 0 at the end of the input, and that case stops the loop.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            default: {
                                // Unknown tags, including any for the absent field 2, are skipped.
                                // skipField returns false on an end-group tag, which also stops
                                // the loop.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                            case 10: {
                                // readStringRequireUtf8 throws InvalidProtocolBufferException on
                                // malformed UTF-8 instead of substituting characters.
                                java.lang.String s = input.readStringRequireUtf8();

                                // If a tag appears more than once, each later value overwrites the
                                // earlier one, so the last occurrence wins.
                                zonid_ = s;
                                break;
                            }
                            case 26: {
                                java.lang.String s = input.readStringRequireUtf8();

                                // Tag 26 is field 3 with wire type 2. A field 3 sent with any
                                // other wire type gives a different tag and is skipped by the
                                // default branch.
                                amount_ = s;
                                break;
                            }
                            case 34: {
                                java.lang.String s = input.readStringRequireUtf8();

                                billingName_ = s;
                                break;
                            }
                            case 42: {
                                java.lang.String s = input.readStringRequireUtf8();

                                billingPhone_ = s;
                                break;
                            }
                            case 50: {
                                java.lang.String s = input.readStringRequireUtf8();

                                billingEmail_ = s;
                                break;
                            }
                            case 58: {
                                java.lang.String s = input.readStringRequireUtf8();

                                billingCity_ = s;
                                break;
                            }
                            case 66: {
                                java.lang.String s = input.readStringRequireUtf8();

                                billingState_ = s;
                                break;
                            }
                            case 74: {
                                java.lang.String s = input.readStringRequireUtf8();

                                billingPostalCode_ = s;
                                break;
                            }
                            case 82: {
                                java.lang.String s = input.readStringRequireUtf8();

                                billingCountry_ = s;
                                break;
                            }
                            case 90: {
                                java.lang.String s = input.readStringRequireUtf8();

                                // Tag 90 is the last known field; any tag above it is skipped like
                                // other unknown tags.
                                userIp_ = s;
                                break;
                            }
                        }
                    }
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    // The partly filled instance is attached to the exception, so what was read
                    // before the failure stays reachable. The RuntimeException wrapper lets the
                    // checked exception pass out of dynamicMethod.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (java.io.IOException e) {
                    // Other I/O failures become InvalidProtocolBufferException with the same
                    // message, so callers see one exception type either way.
                    throw new RuntimeException(
                            new com.google.protobuf.InvalidProtocolBufferException(
                                    e.getMessage()).setUnfinishedMessage(this));
                }
            }
            // MERGE_FROM_STREAM has no return of its own and falls through to this case after its
            // loop, returning DEFAULT_INSTANCE while the parsed values stay in this instance;
            // hence the fallthrough suppression.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking: the volatile field is read once, and only on null is the
                // class lock taken and the field checked again. Even when several threads make the
                // first call at once, at most one parser is stored.
                com.google.protobuf.Parser<DepositAlfaNicepayReq> parser = PARSER;
                if (parser == null) {
                    synchronized (DepositAlfaNicepayReq.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<DepositAlfaNicepayReq>(
                                            DEFAULT_INSTANCE);
                            // Publishing to the volatile field after construction makes the
                            // finished parser visible to other threads.
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
        }
        // Reached only for a MethodToInvoke value that none of the cases above handles.
        throw new UnsupportedOperationException();
    }


    private static final DepositAlfaNicepayReq DEFAULT_INSTANCE;
    static {
        // The static block runs when the class is loaded, so DEFAULT_INSTANCE exists before any
        // parseFrom, newBuilder or clear method can use it.
        DEFAULT_INSTANCE = new DepositAlfaNicepayReq();
        // makeImmutable seals the default, so builders and clear methods can read it but never
        // edit it.
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static DepositAlfaNicepayReq getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Stays null until the first GET_PARSER request, then holds the one shared parser.
     */
    private static volatile com.google.protobuf.Parser<DepositAlfaNicepayReq> PARSER;

    public static com.google.protobuf.Parser<DepositAlfaNicepayReq> parser() {
        // getParserForType ends up in the GET_PARSER branch, so the first call creates the parser
        // and later calls reuse it.
        return DEFAULT_INSTANCE.getParserForType();
    }
}
