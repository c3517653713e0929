// Stand-in for one item of Baidu's content SDK.
package com.baidu.mobads.sdk.api;

import android.view.View;

public interface IBasicCPUData {
    String getTitle();

    void handleClick(View view);
}
