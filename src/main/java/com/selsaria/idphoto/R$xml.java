package com.selsaria.idphoto;

/**
 * Type byte 0x10. For example, file_paths = 0x7f100001 is entry 1.
 */
public final class R$xml {
  public static final int ad_file_paths = 0x7f100000;

  public static final int file_paths = 0x7f100001;

  public static final int network_security_config = 0x7f100002;

  public static final int web_files_public = 0x7f100003;

  private R$xml() {}
}
