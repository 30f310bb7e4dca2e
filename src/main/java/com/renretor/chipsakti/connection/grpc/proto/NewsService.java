/*
 * Downloads the dealer's news list, saves the raw reply to a file and replaces the local news
 * table with the parsed items. request sends one listBlogAndroid call with loading disabled.
 * onFinish parses "ListData" into NewsDB rows, clears the table, bulk-inserts the rows and reports
 * their count. On a non-200 code or a JSON error the table is left as it was, and the listener
 * gets the count of news already stored instead.
 */
package com.renretor.chipsakti.connection.grpc.proto;

import android.app.Activity;
import android.content.Context;

import com.google.protobuf.ByteString;
import com.renretor.chipsakti.connection.database.table.NewsDB;
import com.renretor.chipsakti.connection.grpc.GrpcPost;
import com.renretor.chipsakti.connection.grpc.ObjectRequest;
import com.renretor.chipsakti.connection.grpc.ObjectResponse;
import com.renretor.chipsakti.libs.FileProcessing;

import io.grpc.ManagedChannel;
import io.grpc.Metadata;
import io.grpc.news.ListBlogAndroidReq;
import io.grpc.news.NewsGrpc;
import io.grpc.news.Response;
import io.grpc.stub.MetadataUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewsService  extends ObjectRequest {
    private OnLoadListner mOnLoadListner;
    /**
     * Cast from the constructor's Context; a non-Activity Context throws ClassCastException there.
     * The same object is used by GrpcPost, getHeader and the database calls.
     */
    private Activity context;

    public NewsService(Context context) {
        this.context = (Activity) context;
    }

    public interface OnLoadListner {
        /**
         * count is the number of rows just stored, or the number already in the table when the
         * reply is not 200 or fails to parse.
         */
        void finishLoad(int count);
    }


    public void request() {
        GrpcPost grpcPost = new GrpcPost(context);
        // No loading indicator is used for this request, unlike the member and mutation calls,
        // which pass getLoading.
        grpcPost.disableLoading();
        grpcPost.setOnExcecuteListener(new GrpcPost.OnExcecuteListener() {
            @Override
            public ObjectResponse onProcess(ManagedChannel channel) {
                NewsGrpc.NewsBlockingStub stub = NewsGrpc.newBlockingStub(channel);
                Metadata metadata = getHeader(context);

                // The dealer ID comes from getGroupZonID, and the version field is always sent as
                // 0.
                Response response = MetadataUtils.attachHeaders(stub, metadata)
                        .listBlogAndroid(ListBlogAndroidReq.newBuilder()
                                .setZonidDealer(getGroupZonID())
                                .setVersion(0)
                                .build());
                ObjectResponse objectResponse = new ObjectResponse(
                        response.getStatus(),
                        response.getMessage(),
                        response.getData()
                );
                objectResponse.setRequest("listBlogAndroid " + getParamData());
                return objectResponse;
            }

            @Override
            public void onFinish(ObjectResponse response) {
                // This instance is replaced for each item in the loop, so clearData and insertBulk
                // run on the last item's object, or on this one when the list is empty.
                NewsDB newsDB = new NewsDB();
                // The table is cleared only after a 200 response has parsed in full.
                if(response.getCode() == 200){
                    ByteString bsData = (ByteString) response.getData();
                    String sData = "";
                    if (bsData != null) {
                        sData = bsData.toStringUtf8();
                    }

                    try {
                        // An empty sData, from a reply with no data, is not valid JSON and lands
                        // in the catch block.
                        JSONObject jsonRespon = new JSONObject(sData);

                        // Written after the text parses as an object but before ListData is read,
                        // so the file can hold a reply whose items later fail to parse.
                        FileProcessing.stringToFile(sData, "news.json");

                        // A missing key in the object or in any item throws JSONException. When
                        // that happens the stored rows are kept and the listener gets their count.
                        JSONArray jsonArray = jsonRespon.getJSONArray("ListData");
                        ArrayList<NewsDB> data = new ArrayList<>();
                        for (int a = 0; a < jsonArray.length(); a++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(a);

                            newsDB = new NewsDB();
                            newsDB.group = jsonObject.getString("group");
                            newsDB.category = jsonObject.getString("category");
                            newsDB.title = jsonObject.getString("title");
                            newsDB.thumbnail = jsonObject.getString("thumbnail");
                            newsDB.url = jsonObject.getString("url");
                            newsDB.source = jsonObject.getString("source");
                            newsDB.linkIt = jsonObject.getBoolean("link_it");
                            // Every "T" becomes a space and every "Z" is removed, so an ISO-style
                            // "yyyy-MM-ddTHH:mm:ssZ" value becomes "yyyy-MM-dd HH:mm:ss".
                            newsDB.created = jsonObject.getString("created_at").replace("T", " ").replace("Z", "");
                            data.add(newsDB);
                        }
                        // Clearing before the insert leaves the table holding exactly this reply's
                        // items; an empty ListData empties it and reports 0.
                        newsDB.clearData(context);
                        newsDB.insertBulk(context, data);

                        if (mOnLoadListner != null) {
                            mOnLoadListner.finishLoad(
                                    data.size()
                            );
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // The stored table is reread, so the count reflects rows kept from the
                        // last successful load.
                        if (mOnLoadListner != null) {
                            mOnLoadListner.finishLoad(
                                    new NewsDB().getNews(context).size()
                            );
                        }
                    }
                }else{
                    if (mOnLoadListner != null) {
                        mOnLoadListner.finishLoad(
                                new NewsDB().getNews(context).size()
                        );
                    }
                }
            }
        });
        grpcPost.execute();
    }

    /**
     * Replaces any earlier listener; with null, results are still stored but not reported.
     */
    public void setOnLoadListner(OnLoadListner onLoadListner) {
        mOnLoadListner = onLoadListner;
    }
}
