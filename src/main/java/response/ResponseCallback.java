/*
 * A raw IReqRetCallback subtype adding nothing, used for response callbacks.
 */
package response;

import stark.common.basic.retrofit.IReqRetCallback;

public interface ResponseCallback extends IReqRetCallback {
}
