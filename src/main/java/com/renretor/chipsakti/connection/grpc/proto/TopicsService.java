/*
 * Sends requests to a gRPC resolution-center service for topics and their messages, and hands each
 * reply back as a status code, a message and a UTF-8 text body. Each public request method builds
 * a GrpcPost and gives it an anonymous listener. That listener's onProcess makes one blocking call
 * with the inherited headers and payload and wraps the reply in an ObjectResponse. Its onFinish
 * turns the reply's data into text and passes it to the single registered OnLoadListner. Request
 * input comes from inherited ObjectRequest getters when onProcess runs, and results reach the
 * caller only through that listener.
 */
package com.renretor.chipsakti.connection.grpc.proto;

import android.app.Activity;
import android.content.Context;

import com.google.protobuf.ByteString;
import com.renretor.chipsakti.connection.grpc.GrpcPost;
import com.renretor.chipsakti.connection.grpc.ObjectRequest;
import com.renretor.chipsakti.connection.grpc.ObjectResponse;
import com.renretor.chipsakti.libs.Utility;

import io.grpc.ManagedChannel;
import io.grpc.chat.AttachmentRequest;
import io.grpc.chat.CloseTopicRequest;
import io.grpc.chat.CreateTopicMessageRequest;
import io.grpc.chat.CreateTopicRequest;
import io.grpc.chat.ListHistoryTopicRequest;
import io.grpc.chat.ListTopicMessageRequest;
import io.grpc.chat.ListTopicRequest;
import io.grpc.chat.ResolutionCenterGrpc;
import io.grpc.chat.ResolutionCenterGrpc.ResolutionCenterBlockingStub;
import io.grpc.chat.Response;
import io.grpc.chat.UpdateReadTopicMessageRequest;
import io.grpc.stub.MetadataUtils;

import java.io.File;
import java.io.IOException;

import org.apache.commons.io.FileUtils;

/**
 * Inherits the header, payload, parameter, member and loading getters from ObjectRequest. Each
 * public method starts one independent call, and the calls share only the context and the
 * listener.
 */
public class TopicsService extends ObjectRequest {

    /**
     * Kept as an Activity because this object is what GrpcPost and getHeader are given. It is
     * assigned once, in the constructor.
     */
    private Activity context;

    public TopicsService(Context mContext) {
        // The cast requires the passed Context to be an Activity; any other kind of Context throws
        // ClassCastException here, at construction time.
        context = (Activity) mContext;
    }

    /**
     * Callback shared by every request kind. The code and message come from the server's Response
     * status and message fields. sData is the response data decoded as UTF-8, or an empty string
     * when the reply has no data.
     */
    public interface OnLoadListner {
        void finishLoad(int code, String message, String sData);
    }

    /**
     * One listener serves all request methods, so when several calls are in flight it cannot tell
     * which call a result belongs to. While it is null, results are only logged and then dropped.
     */
    private TopicsService.OnLoadListner mOnLoadListner;

    /**
     * Lists topics through the listTopic RPC, sending only the inherited payload.
     */
    public void requestTopics() {
        GrpcPost grpcPost = new GrpcPost(context);
        // The loading indicator comes from the inherited getLoading(), so whatever the caller
        // configured there is shown during this call.
        grpcPost.setLoading(getLoading());
        grpcPost.setOnExcecuteListener(new GrpcPost.OnExcecuteListener() {
            @Override
            public ObjectResponse onProcess(ManagedChannel channel) {
                // A fresh blocking stub is made for every call, and the call waits for the server
                // reply. A gRPC failure surfaces as a StatusRuntimeException, which is not caught
                // here and is left to GrpcPost.
                ResolutionCenterBlockingStub blockingStub = ResolutionCenterGrpc
                        .newBlockingStub(channel);
                // attachHeaders returns a stub that sends the getHeader(context) metadata with
                // each call. The payload is read at this moment, not when requestTopics was
                // invoked.
                Response status = MetadataUtils.attachHeaders(blockingStub, getHeader(context))
                        .listTopic(ListTopicRequest.newBuilder().setPayload(getPayLoad())
                                .build());
                // The reply's status, message and raw data bytes are carried unchanged into the
                // ObjectResponse.
                ObjectResponse o = new ObjectResponse(status.getStatus(), status.getMessage(), status.getData());
                // Labels the response with the RPC name followed by a space and getParamData(),
                // for example "listTopic " plus the parameter text.
                o.setRequest("listTopic "+getParamData());
                return o;
            }

            @Override
            public void onFinish(ObjectResponse objectResponse) {
                String sData = "";
                // The cast holds for replies built in onProcess, which stores the Response's
                // ByteString data field as the data.
                ByteString data = (ByteString) objectResponse.getData();
                // The null check leaves sData as "" instead of failing, so the listener receives a
                // non-null string.
                if (data != null) {
                    sData = data.toStringUtf8();
                }
                // Logs the decoded body under the RPC name before it is handed on.
                Utility.LogDbug("listTopic", "sData : " + sData);
                if (mOnLoadListner != null) {
                    mOnLoadListner.finishLoad(objectResponse.getCode(), objectResponse.getMessage(), sData);
                }
            }
        });
        // Starts the request and returns at once with nothing. The outcome arrives only through
        // mOnLoadListner.
        grpcPost.execute();
    }

    /**
     * Creates a topic from the current payload through the createTopic RPC.
     */
    public void createTopic() {
        GrpcPost grpcPost = new GrpcPost(context);
        // Unlike requestTopics, this call shows no loading indicator.
        grpcPost.disableLoading();
        grpcPost.setOnExcecuteListener(new GrpcPost.OnExcecuteListener() {
            @Override
            public ObjectResponse onProcess(ManagedChannel channel) {
                ResolutionCenterBlockingStub blockingStub = ResolutionCenterGrpc
                        .newBlockingStub(channel);
                Response status = MetadataUtils.attachHeaders(blockingStub, getHeader(context))
                        .createTopic(CreateTopicRequest.newBuilder().setPayload(getPayLoad())
                                .build());
                ObjectResponse o = new ObjectResponse(status.getStatus(), status.getMessage(), status.getData());
                o.setRequest("createTopic "+getParamData());
                return o;
            }

            @Override
            public void onFinish(ObjectResponse objectResponse) {
                String sData = "";
                ByteString data = (ByteString) objectResponse.getData();
                if (data != null) {
                    sData = data.toStringUtf8();
                }
                Utility.LogDbug("createTopic", "sData : " + sData);
                if (mOnLoadListner != null) {
                    mOnLoadListner.finishLoad(objectResponse.getCode(), objectResponse.getMessage(), sData);
                }
            }
        });
        grpcPost.execute();
    }

    /**
     * Posts a message to a topic through the createTopicMessage RPC. Like createTopic, it turns
     * the loading indicator off.
     */
    public void sendMessage() {
        GrpcPost grpcPost = new GrpcPost(context);
        grpcPost.disableLoading();
        grpcPost.setOnExcecuteListener(new GrpcPost.OnExcecuteListener() {
            @Override
            public ObjectResponse onProcess(ManagedChannel channel) {
                ResolutionCenterBlockingStub blockingStub = ResolutionCenterGrpc
                        .newBlockingStub(channel);
                Response status = MetadataUtils.attachHeaders(blockingStub, getHeader(context))
                        .createTopicMessage(CreateTopicMessageRequest.newBuilder().setPayload(getPayLoad())
                                .build());
                ObjectResponse o = new ObjectResponse(status.getStatus(), status.getMessage(), status.getData());
                o.setRequest("createTopicMessage "+getParamData());
                return o;
            }

            @Override
            public void onFinish(ObjectResponse objectResponse) {
                String sData = "";
                ByteString data = (ByteString) objectResponse.getData();
                if (data != null) {
                    sData = data.toStringUtf8();
                }
                Utility.LogDbug("createTopicMessage", "sData : " + sData);
                if (mOnLoadListner != null) {
                    mOnLoadListner.finishLoad(objectResponse.getCode(), objectResponse.getMessage(), sData);
                }
            }
        });
        grpcPost.execute();
    }

    /**
     * Fetches a topic's messages through listTopicMessage, showing the indicator from
     * getLoading().
     */
    public void listMessage() {
        GrpcPost grpcPost = new GrpcPost(context);
        grpcPost.setLoading(getLoading());
        grpcPost.setOnExcecuteListener(new GrpcPost.OnExcecuteListener() {
            @Override
            public ObjectResponse onProcess(ManagedChannel channel) {
                ResolutionCenterBlockingStub blockingStub = ResolutionCenterGrpc
                        .newBlockingStub(channel);
                Response status = MetadataUtils.attachHeaders(blockingStub, getHeader(context))
                        .listTopicMessage(ListTopicMessageRequest.newBuilder().setPayload(getPayLoad())
                                .build());
                ObjectResponse o = new ObjectResponse(status.getStatus(), status.getMessage(), status.getData());
                o.setRequest("listTopicMessage "+getParamData());
                return o;
            }

            @Override
            public void onFinish(ObjectResponse objectResponse) {
                String sData = "";
                ByteString data = (ByteString) objectResponse.getData();
                if (data != null) {
                    sData = data.toStringUtf8();
                }
                Utility.LogDbug("listTopicMessage", "sData : " + sData);
                if (mOnLoadListner != null) {
                    mOnLoadListner.finishLoad(objectResponse.getCode(), objectResponse.getMessage(), sData);
                }
            }
        });
        grpcPost.execute();
    }

    /**
     * Closes a topic through closeTopic. The flow matches requestTopics; only the request type and
     * the label differ.
     */
    public void closeTopic() {
        GrpcPost grpcPost = new GrpcPost(context);
        grpcPost.setLoading(getLoading());
        grpcPost.setOnExcecuteListener(new GrpcPost.OnExcecuteListener() {
            @Override
            public ObjectResponse onProcess(ManagedChannel channel) {
                ResolutionCenterBlockingStub blockingStub = ResolutionCenterGrpc
                        .newBlockingStub(channel);
                Response status = MetadataUtils.attachHeaders(blockingStub, getHeader(context))
                        .closeTopic(CloseTopicRequest.newBuilder().setPayload(getPayLoad())
                                .build());
                ObjectResponse o = new ObjectResponse(status.getStatus(), status.getMessage(), status.getData());
                o.setRequest("closeTopic "+getParamData());
                return o;
            }

            @Override
            public void onFinish(ObjectResponse objectResponse) {
                String sData = "";
                ByteString data = (ByteString) objectResponse.getData();
                if (data != null) {
                    sData = data.toStringUtf8();
                }
                Utility.LogDbug("closeTopic", "sData : " + sData);
                if (mOnLoadListner != null) {
                    mOnLoadListner.finishLoad(objectResponse.getCode(), objectResponse.getMessage(), sData);
                }
            }
        });
        grpcPost.execute();
    }

    /**
     * Fetches topic history through listHistoryTopic, sending only the payload, just as the other
     * list calls do.
     */
    public void getHistories() {
        GrpcPost grpcPost = new GrpcPost(context);
        grpcPost.setLoading(getLoading());
        grpcPost.setOnExcecuteListener(new GrpcPost.OnExcecuteListener() {
            @Override
            public ObjectResponse onProcess(ManagedChannel channel) {
                ResolutionCenterBlockingStub blockingStub = ResolutionCenterGrpc
                        .newBlockingStub(channel);
                Response status = MetadataUtils.attachHeaders(blockingStub, getHeader(context))
                        .listHistoryTopic(ListHistoryTopicRequest.newBuilder().setPayload(getPayLoad())
                                .build());
                ObjectResponse o = new ObjectResponse(status.getStatus(), status.getMessage(), status.getData());
                o.setRequest("listHistoryTopic "+getParamData());
                return o;
            }

            @Override
            public void onFinish(ObjectResponse objectResponse) {
                String sData = "";
                ByteString data = (ByteString) objectResponse.getData();
                if (data != null) {
                    sData = data.toStringUtf8();
                }
                Utility.LogDbug("listHistoryTopic", "sData : " + sData);
                if (mOnLoadListner != null) {
                    mOnLoadListner.finishLoad(objectResponse.getCode(), objectResponse.getMessage(), sData);
                }
            }
        });
        grpcPost.execute();
    }

    /**
     * Calls updateReadTopicMessage, whose request also carries just the payload. Its reply is
     * reported the same way as the others.
     */
    public void unreadTopic() {
        GrpcPost grpcPost = new GrpcPost(context);
        grpcPost.setLoading(getLoading());
        grpcPost.setOnExcecuteListener(new GrpcPost.OnExcecuteListener() {
            @Override
            public ObjectResponse onProcess(ManagedChannel channel) {
                ResolutionCenterBlockingStub blockingStub = ResolutionCenterGrpc
                        .newBlockingStub(channel);
                Response status = MetadataUtils.attachHeaders(blockingStub, getHeader(context))
                        .updateReadTopicMessage(UpdateReadTopicMessageRequest.newBuilder().setPayload(getPayLoad())
                                .build());
                ObjectResponse o = new ObjectResponse(status.getStatus(), status.getMessage(), status.getData());
                o.setRequest("updateReadTopicMessage "+getParamData());
                return o;
            }

            @Override
            public void onFinish(ObjectResponse objectResponse) {
                String sData = "";
                ByteString data = (ByteString) objectResponse.getData();
                if (data != null) {
                    sData = data.toStringUtf8();
                }
                Utility.LogDbug("listHistoryTopic", "sData : " + sData);
                if (mOnLoadListner != null) {
                    mOnLoadListner.finishLoad(objectResponse.getCode(), objectResponse.getMessage(), sData);
                }
            }
        });
        grpcPost.execute();
    }

    /**
     * Uploads one file as an attachment. Unlike the other methods, it builds the request from the
     * named parameters "path", "fileName" and "fileType" plus the member ID, not from the payload.
     */
    public void attachFile() {
        GrpcPost grpcPost = new GrpcPost(context);
        grpcPost.setLoading(getLoading());
        grpcPost.setOnExcecuteListener(new GrpcPost.OnExcecuteListener() {
            @Override
            public ObjectResponse onProcess(ManagedChannel channel) {
                ResolutionCenterBlockingStub blockingStub = ResolutionCenterGrpc
                        .newBlockingStub(channel);
                ResolutionCenterBlockingStub stub = MetadataUtils.attachHeaders(blockingStub, getHeader(context));
                // The "path" parameter must name a readable file. A missing or unreadable file
                // makes the read below throw IOException.
                File f = new File(getParam("path"));
                try {
                    // Reads the whole file into memory at once, so the entire upload is held in
                    // one byte array and sent as a single chunk.
                    byte[] fileContent = FileUtils.readFileToByteArray(f);
                    ObjectResponse output;
                    // The file name, the file type and the member ID (set as zonid) travel with
                    // the bytes. ByteString.copyFrom copies the array into an immutable ByteString
                    // before sending.
                    io.grpc.chat.Response status = stub.attachment(AttachmentRequest.newBuilder()
                            .setFilename(getParam("fileName"))
                            .setFileType(getParam("fileType"))
                            .setChunkData(ByteString.copyFrom(fileContent))
                            .setZonid(getMemberID())
                            .build());
                    output = new ObjectResponse(status.getStatus(), status.getMessage(), status.getData());
                    output.setRequest("attachment " + getParamData());
                    return output;
                } catch (IOException e) {
                    e.printStackTrace();
                    // A read failure never reaches the server. It is reported with code -1, the
                    // fixed message "Read File Error" and the exception's message as the data.
                    return new ObjectResponse(-1, "Read File Error", e.getMessage());
                }

            }

            @Override
            public void onFinish(ObjectResponse objectResponse) {
                String sData = "";
                ByteString data = (ByteString) objectResponse.getData();
                if (data != null) {
                    sData = data.toStringUtf8();
                }
                Utility.LogDbug("attachment", "sData : " + sData);
                if (mOnLoadListner != null) {
                    mOnLoadListner.finishLoad(objectResponse.getCode(), objectResponse.getMessage(), sData);
                }
            }
        });
        grpcPost.execute();
    }

    /**
     * Replaces any earlier listener. It only has to be set by the time onFinish runs, because the
     * field is read then and not when the request starts.
     */
    public void setOnLoadListner(TopicsService.OnLoadListner onLoadListner) {
        mOnLoadListner = onLoadListner;
    }
}
