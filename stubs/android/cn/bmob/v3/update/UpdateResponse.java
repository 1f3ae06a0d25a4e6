/*
 * Stand-in for the Bmob SDK's UpdateResponse (the SDK can't be had here): the version found by
 * an update check. The stand-in never finds one, so its answers carry none.
 */
package cn.bmob.v3.update;

public class UpdateResponse {

	public Integer version_i;
}
