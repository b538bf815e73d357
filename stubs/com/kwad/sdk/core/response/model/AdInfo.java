/* Stand-in for the Kuaishou ad SDK, an ad service: it loads blank placeholder ads and reports through its own callbacks. */
package com.kwad.sdk.core.response.model;

/** An ad's advertiser information (the placeholder ads have none). */
public class AdInfo {
}
