/*
 * A raw IReqRetCallback subtype adding nothing, used for joke requests.
 */
package joke;

import stark.common.basic.retrofit.IReqRetCallback;

public interface JokeCallback extends IReqRetCallback {
}
