/*
 * Plain stand-in for the Pangle/CSJ ad SDK (vendor repository, not served by the registry): it starts,
 * has no ad to show, and answers every load with "no ad" on the main thread.
 */
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType { LOAD }
