package com.telvolio.common;
public class CloudinaryUploadTask {}
