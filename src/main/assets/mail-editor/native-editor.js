// The e-mail editor's side of the app's bridge: window.MailEditor, which the app calls (start with its config,
// value, readonly), reporting to the app's NativeMail interface once it is ready and on each change of the HTML.
(function () {
  var editor = document.getElementById("editor");
  editor.addEventListener("input", function () { NativeMail.changed(editor.innerHTML); });
  window.MailEditor = {
    start: function (config) {
      editor.innerHTML = (JSON.parse(config).html || "");
      NativeMail.ready();
    },
    value: function () { return editor.innerHTML; },
    readonly: function (flag) { editor.contentEditable = flag ? "false" : "true"; }
  };
})();
