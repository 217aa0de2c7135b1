package com.telvolio.screens.activities;
public class ChatActivity extends BaseActivity {}
