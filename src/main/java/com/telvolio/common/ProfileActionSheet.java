package com.telvolio.common;
public class ProfileActionSheet {}
