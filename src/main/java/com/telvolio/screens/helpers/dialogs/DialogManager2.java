package com.telvolio.screens.helpers.dialogs;
public enum DialogManager2 { INSTANCE; }
