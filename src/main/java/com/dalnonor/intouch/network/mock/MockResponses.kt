package com.dalnonor.intouch.network.mock

// Canned JSON response bodies used in place of real server responses.
object MockResponses {
    /**
     * Raw strings are not trimmed, so the leading line break and indentation stay in the value. A
     * JSON parser skips that whitespace. The "\/" sequences stay literal in a raw string and are a
     * valid JSON escape that decodes to "/".
     */
    const val APP_INFO = """
        {
          "data":{
            "techWork":{
              "tech_work_web_image":"\/storage\/custom\/Qp23A6Mve3KOVUd1T42d88y6b6TktwR5zWJHvuV7.jpeg",
              "tech_work_web_title":"33",
              "tech_work_web_desc":"44",
              "tech_work_mp_image":"\/storage\/custom\/cJHookpuvgv7KMnDCWD5DWCwxGPeol5CDD7nrBKt.png",
              "tech_work_mp_title":"Ведутся  технические работы",
              "tech_work_mp_desc":"В данный момент приложение недоступно. Приносим извинения за доставленные неудобства.",
              "istechWork":false
            },
            "general":{
              "history_export_interval":15,
              "payment_url":"https:\/\/www.operator.example\/popolnit-schet\/card",
              "history_costs_lifetime":5,
              "history_costs_interval":5,
              "history_limit_interval":2,
              "history_enable":true,
              "AS_mod_ios":false,
              "AS_mod_android":false,
              "AS_mod":false
            },
            "auth":{
              "notify_change_password":"180",
              "forced_change_password":"200"
            },
            "categories":{
              "units":[
                {
                  "id":1,
                  "name":"руб."
                },
                {
                  "id":2,
                  "name":"мин."
                },
                {
                  "id":3,
                  "name":"ГБ"
                },
                {
                  "id":4,
                  "name":"МБ"
                },
                {
                  "id":5,
                  "name":"руб./мин."
                },
                {
                  "id":6,
                  "name":"руб./шт."
                },
                {
                  "id":7,
                  "name":"руб./Мб"
                },
                {
                  "id":8,
                  "name":"Гб/сутки"
                },
                {
                  "id":9,
                  "name":"Гб/месяц"
                },
                {
                  "id":10,
                  "name":"SMS"
                },
                {
                  "id":12,
                  "name":"руб./сутки"
                },
                {
                  "id":13,
                  "name":"руб./30 дней"
                },
                {
                  "id":11,
                  "name":"руб./месяц"
                },
                {
                  "id":14,
                  "name":"мин./сутки"
                },
                {
                  "id":15,
                  "name":"шт."
                },
                {
                  "id":16,
                  "name":"SMS"
                }
              ],
              "services_categories":[
                {
                  "id":1,
                  "name":"Интернет"
                },
                {
                  "id":2,
                  "name":"Звонки"
                },
                {
                  "id":5,
                  "name":"SMS"
                },
                {
                  "id":6,
                  "name":"Роуминг"
                },
                {
                  "id":3,
                  "name":"Другие"
                },
                {
                  "id":8,
                  "name":"test empty"
                }
              ],
              "faq_categories":[
                {
                  "id":1,
                  "name":"Общие"
                },
                {
                  "id":2,
                  "name":"Интернет"
                },
                {
                  "id":3,
                  "name":"Звонки\/SMS"
                },
                {
                  "id":4,
                  "name":"Роуминг"
                },
                {
                  "id":5,
                  "name":"Обслуживание"
                },
                {
                  "id":7,
                  "name":"MNP"
                },
                {
                  "id":8,
                  "name":"Сотрудничество"
                }
              ]
            },
            "nyGame":{
              "img":"\/storage\/custom\/0gJqAww9l2vrqoHd5gOkL23nFjObCLf7rKXfZsu0.png",
              "isEnabled":false,
              "url":"https:\/\/apptest.operator.example\/game\/"
            },
            "discounts":{
              "isEnabled":true
            }
          },
          "status":{
            "message":"Success",
            "description":"Успешно",
            "status_code":0,
            "status_http":200
          }
        }
        """
    /**
     * This is an empty JSON object with no "data" or "status" member. A parser reading it must
     * cope with both keys being absent.
     */
    const val CHARGE = """
        {

        }
        """

    /**
     * The opening delimiter is followed by one more quote, so this value begins with a quote
     * character and a line break before the brace, not with the brace itself.
     */
    const val CHECK_MSISDN = """"
        {
                "result": true             
        }
        """

    /**
     * "expire_at" is a plain "yyyy-MM-dd HH:mm:ss" string with no zone offset, unlike the ISO 8601
     * dates with "+03:00" in COSTS.
     */
    const val CHECK_NUMBER = """
        {
          "data": {
            "payment_key": "38562393-7705-471e-8e9a-d156781ca4a1",
            "expire_at": "2020-07-30 11:52:37"
          },
          "status": {
            "message": "Success",
            "description": "Успешно",
            "status_code": 0,
            "status_http": 200
          }
        }
        """

    /**
     * The slashes in "img" are unescaped here and escaped in APP_INFO. Both decode to the same
     * path.
     */
    const val CHECK_VERSION = """
        {
          "data": {
            "last_version": {
              "id": 3,
              "version": "4.2",
              "platform": "android",
              "img": "/storage/custom/tB2qRa1ir05MFbf7xYWaMNqLsLnR9cAzsDFLLdKD.png",
              "title": "Заголовок",
              "description": "Описание",
              "link": "http://google.com"
            },
            "isEqual": true
          },
          "status": {
            "message": "Success",
            "description": "Успешно",
            "status_code": 0,
            "status_http": 200
          }
        }
        """
    /**
     * The entries do not share one key order: payment entries start with "type", and the charge
     * entries start with "date". "total_sum" is a string, and one entry has "0". The list runs
     * from newest to oldest.
     */
    const val COSTS = """
                    {"data":[{"type":"payments","name":"Зачисление","img":"\/storage\/costs\/payment.png","date":"2021-02-11T11:41:22.000+03:00","description":"Зачисление на основной баланс","total_sum":"10"},{"type":"payments","name":"Зачисление","img":"\/storage\/costs\/payment.png","date":"2021-02-11T11:40:17.000+03:00","description":"Зачисление на основной баланс","total_sum":"10"},{"type":"payments","name":"Зачисление","img":"\/storage\/costs\/payment.png","date":"2021-02-11T11:38:23.000+03:00","description":"Зачисление на основной баланс","total_sum":"10"},{"type":"payments","name":"Зачисление","img":"\/storage\/costs\/payment.png","date":"2021-02-11T11:36:43.000+03:00","description":"Зачисление на основной баланс","total_sum":"10"},{"date":"2021-02-11T00:00:00.000+03:00","description":"Списание с основного баланса","total_sum":"5","type":"roaming","name":"Большая страна","img":"\/storage\/costs\/roaming.png"},{"date":"2021-02-11T00:00:00.000+03:00","description":"Списание с основного баланса","total_sum":"0","type":"calls","name":"Мой регион","img":"\/storage\/costs\/call.png"}],"status":{"message":"Success","description":"Успешно","status_code":0,"status_http":200}}
            """

    /**
     * Each subject lists category ids. The values used here, 4, 5 and 7, all appear among the
     * "faq_categories" ids in APP_INFO.
     */
    const val FEEDBACK_SUBJECTS = """
        {
          "data": [
            {
              "subject": "werwer",
              "categories": [
                4,
                5
              ]
            },
            {
              "subject": "яяяяяя",
              "categories": [
                5,
                7
              ]
            }
          ],
          "status": {
            "message": "Success",
            "description": "Успешно",
            "status_code": 0,
            "status_http": 200
          }
        }
        """
}
