<!-- Stand-in for the app's backend, which cannot be had: placeholder privacy page (sent as HTML, or as a MyItem JSON whose name is this text when the request accepts JSON). -->
<!doctype html>
<html lang="fa" dir="rtl">
<head><meta charset="utf-8"><title>قوانین و حریم خصوصی</title></head>
<body>
<h1>قوانین و حریم خصوصی</h1>
<p>این متن نمونه سرور جایگزین است و متن اصلی قوانین برنامه نیست.</p>
<p>اطلاعاتی که در این سرور ثبت می‌کنید فقط در حافظه همین سرور می‌ماند و با خاموش شدن آن پاک می‌شود.</p>
</body>
</html>
