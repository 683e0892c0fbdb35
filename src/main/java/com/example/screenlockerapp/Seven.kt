package com.example.screenlockerapp

/**
 * Names the launcher entry ".Seven", an activity-alias of SplashActivity in the manifest.
 */
class Seven
