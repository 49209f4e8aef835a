/*
 * Lists three kinds of response body: a string, a byte stream or a JSON object.
 */
package unnamed;

public enum ResponseBodyType {

STRING,

BYTESTREAM,

JSONOBJECT
}
