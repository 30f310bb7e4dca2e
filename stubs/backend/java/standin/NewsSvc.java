// Part of the stand-in backend (stubs/backend): androidNewsService.News.
package standin;

import io.grpc.news.*;
import io.grpc.stub.StreamObserver;
import org.json.JSONObject;
import static standin.Svc.*;

public class NewsSvc extends NewsGrpc.NewsImplBase {
    @Override public void listBlogAndroid(ListBlogAndroidReq r, StreamObserver<Response> o) { unary(r, o, Response.newBuilder(), this::ListBlogAndroid); }

    public Reply ListBlogAndroid(JSONObject in) {
        return ok(JSON.obj("ListData", State.arr("news")));
    }
}
