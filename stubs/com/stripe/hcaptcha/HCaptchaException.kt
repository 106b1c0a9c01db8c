// Stand-in for the captcha SDK's error.
package com.stripe.hcaptcha

class HCaptchaException(
    message: String? = null,
) : Exception(message)
