// Stand-in for the statistics SDK's upload modes.
package com.quatatec.plus.statistic.plus;

public enum XNPlusUploadMode {
    MODE_DEBUG, MODE_RELEASE
}
