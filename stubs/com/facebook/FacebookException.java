// Stand-in for the Facebook SDK's FacebookException (Facebook sign-in is an outside service).
package com.facebook;

public class FacebookException extends RuntimeException {
}
