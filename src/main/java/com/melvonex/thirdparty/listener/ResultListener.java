package com.melvonex.thirdparty.listener;

import android.os.Bundle;

/**
 * Receives the reply bundle that the terminal app sends back through ThirdPartyManager's
 * ResultReceiver.
 */
public interface ResultListener {
    void onReceiveResult(Bundle resultData);
}
