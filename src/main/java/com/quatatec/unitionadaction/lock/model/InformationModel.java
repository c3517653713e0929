/*
 * Serializable settings for the lock pages. The listener is transient, so a deserialized copy
 * holds it as null and must be given a new one.
 */
package com.quatatec.unitionadaction.lock.model;

import com.quatatec.unitionadaction.lock.listener.IMidasExListener;

import java.io.Serializable;
import java.util.List;

public class InformationModel implements Serializable {
    public String baiDuInformationAppId;
    public String searchAppId;
    public String searchOperateAdPositionId;
    public List<String> lockTopOperateAdPositionIds;
    public boolean onlyShowLockInformation;
    public transient IMidasExListener iMidasExListener;
}
