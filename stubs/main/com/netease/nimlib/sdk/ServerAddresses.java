// Stand-in for the NetEase NIM SDK (not served): private-deployment server addresses.
package com.netease.nimlib.sdk;

public class ServerAddresses {
}
