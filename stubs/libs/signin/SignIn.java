// Stand-in for the WeChat sign-in SDK (the app asks WeChat for an authorisation code and hands it
// to its backend's member/u/wxLogin), which cannot be had here: no real sign-in, the code is
// derived from the device id, so one device always gets the same user from the backend.
package signin;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class SignIn {

    /**
     * 授权码：同一设备 id 得同一授权码，从不为空
     */
    public static String requestCode(String deviceId) {
        String id = deviceId == null ? "" : deviceId;
        return "code_" + UUID.nameUUIDFromBytes(id.getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
    }
}
