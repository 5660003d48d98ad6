package com.gallatia.mobile.utils.ext
