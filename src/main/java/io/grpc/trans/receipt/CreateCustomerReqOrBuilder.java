package io.grpc.trans.receipt;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read-only view shared by the message and its Builder, so callers can read fields from either
 * one. Each string field is offered both as a String and as its UTF-8 ByteString form.
 */
public interface CreateCustomerReqOrBuilder extends
    MessageLiteOrBuilder {

  /**
   * <code>optional string name = 1;</code>
   */
  String getName();
  /**
   * <code>optional string name = 1;</code>
   */
  ByteString
      getNameBytes();

  /**
   * <code>optional string phone_number = 2;</code>
   */
  String getPhoneNumber();
  /**
   * <code>optional string phone_number = 2;</code>
   */
  ByteString
      getPhoneNumberBytes();

  /**
   * <code>optional string filename = 4;</code>
   */
  String getFilename();
  /**
   * <code>optional string filename = 4;</code>
   */
  ByteString
      getFilenameBytes();

  /**
   * <code>optional string file_type = 5;</code>
   */
  String getFileType();
  /**
   * <code>optional string file_type = 5;</code>
   */
  ByteString
      getFileTypeBytes();

  /**
   * <code>optional string zonid = 6;</code>
   */
  String getZonid();
  /**
   * <code>optional string zonid = 6;</code>
   */
  ByteString
      getZonidBytes();

  /**
   * <code>optional uint64 group_id = 7;</code>
   */
  long getGroupId();

  /**
   * <code>optional bytes chunk_data = 8;</code>
   */
  ByteString getChunkData();
}
