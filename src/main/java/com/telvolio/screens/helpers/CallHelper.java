package com.telvolio.screens.helpers;
public class CallHelper {}
