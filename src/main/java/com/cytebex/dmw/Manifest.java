/*
 * Holds this package's custom push-message permission name as a string constant.
 */
package com.cytebex.dmw;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE="com.cytebex.dmw.permission.JPUSH_MESSAGE";
  }
}
