// Part of the stand-in backend (stubs/backend): androidNewsService.News.
package standin;

import io.grpc.news.*;
import io.grpc.stub.StreamObserver;
import org.json.JSONArray;
import org.json.JSONObject;
import static standin.Svc.*;

public class NewsSvc extends NewsGrpc.NewsImplBase {

}
