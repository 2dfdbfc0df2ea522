// Stand-in for the WeChat OpenSDK (billing service, not rebuilt; the served SDK's bytecode does not
// load here): a request to the WeChat app.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
}
