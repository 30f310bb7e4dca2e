// Part of the stand-in backend (stubs/backend): androidSettingHargaService.SettingHargaApp.
package standin;

import io.grpc.setting.*;
import io.grpc.stub.StreamObserver;
import org.json.JSONArray;
import org.json.JSONObject;
import static standin.Svc.*;

public class SettingHargaSvc extends SettingHargaAppGrpc.SettingHargaAppImplBase {

}
